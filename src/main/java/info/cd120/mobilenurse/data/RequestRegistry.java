package info.cd120.mobilenurse.data;

import info.cd120.mobilenurse.data.network.RequestHolder;

import java.util.HashMap;
import java.util.Iterator;

class RequestRegistry {
    private g.a.i.a_2<Object> subject = g.a.i.a_2.g();
    private HashMap<Class, RequestHolder> holders = new HashMap<Class, RequestHolder>();

    private RequestRegistry() {
    }

    static RequestRegistry create() {
        return new RequestRegistry();
    }

    <T> RequestHolder<T> getOrCreateHolder(Class<T> clazz) {
        RequestHolder<T> holder = holders.get(clazz);
        // Later calls for the same class return this first holder, so there is one holder per
        // type.
        if (holder == null) {
            holder = new RequestHolder<T>(subject.b(clazz));
            holders.put(clazz, holder);
        }

        return holder;
    }

    void publish(Object event) {
        subject.a(event);
    }

    /**
     * Holders stay in the map after disposal, so getOrCreateHolder still returns them and they can
     * subscribe again.
     */
    void disposeAll() {
        Iterator iterator = holders.values().iterator();

        while (iterator.hasNext()) {
            RequestHolder it = (RequestHolder) iterator.next();
            it.dispose();
        }

    }
}
