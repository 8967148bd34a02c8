/*
 * Routes published events to per-type holders: one PublishSubject carries every event, and each
 * Class gets a single cached RequestHolder fed by that subject filtered to instances of the class.
 * The subject does not replay, so an event published before a holder subscribes is lost;
 * disposeAll ends holder subscriptions but keeps the holders in the map.
 */
package info.cd120.mobilenurse.data;

import info.cd120.mobilenurse.data.network.RequestHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Iterator;

class RequestRegistry {
    private PublishSubject<Object> subject = PublishSubject.create();
    private HashMap<Class, RequestHolder> holders = new HashMap<Class, RequestHolder>();

    private RequestRegistry() {
    }

    static RequestRegistry create() {
        return new RequestRegistry();
    }

    <T> RequestHolder<T> getOrCreateHolder(Class<T> clazz) {
        RequestHolder<T> holder = holders.get(clazz);
        if (holder == null) {
            holder = new RequestHolder<T>(subject.ofType(clazz));
            holders.put(clazz, holder);
        }

        return holder;
    }

    void publish(Object event) {
        subject.onNext(event);
    }

    void disposeAll() {
        Iterator iterator = holders.values().iterator();

        while (iterator.hasNext()) {
            RequestHolder it = (RequestHolder) iterator.next();
            it.dispose();
        }

    }
}
