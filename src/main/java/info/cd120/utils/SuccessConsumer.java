package info.cd120.utils;

/**
 * Passes the saved path to the callback. With a null callback the result is dropped.
 */
final class SuccessConsumer<T> implements g.a.d.f_2<String> {
    @Override
    public final void accept(String it){
        h.f.a.l_2 callback = this.callback;
        if(callback != null) {
            h.f.b.i_2.a(it, "it");
            h.r unit = (h.r) callback.a(it);
        }

    }

    final h.f.a.l_2 callback;

    SuccessConsumer(h.f.a.l_2 callback) {
        super();
        this.callback = callback;
    }
}
