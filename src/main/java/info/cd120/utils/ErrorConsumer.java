package info.cd120.utils;

/**
 * Passes the failure to the callback. f.a.a.a_2.a always receives it first, even when the callback
 * is null.
 */
final class ErrorConsumer<T> implements g.a.d.f_2<Throwable> {
    @Override
    public final void accept(Throwable it){
        f.a.a.a_2.a(it);
        h.f.a.l_2 callback = this.callback;
        if (callback != null) {
            h.f.b.i_2.a(it, "it");
            h.r unit = (h.r) callback.a(it);
        }

    }

    final h.f.a.l_2 callback;

    ErrorConsumer(h.f.a.l_2 callback) {
        super();
        this.callback = callback;
    }
}
