package info.cd120.imui.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import d.g.a.a.a.c_2;

/**
 * Base for rows with a single fixed layout from getLayoutRes, without the send/receive frame.
 */
public abstract class BaseMoldDelegate<T> extends me.drakeet.multitype.c_2<T, c_2> {

    @Override
    protected c_2 a(LayoutInflater inflater, ViewGroup parent) {
        return c_2.a(inflater.getContext(),
                parent,
                getLayoutRes()
        );
    }

    protected abstract int getLayoutRes();

}
