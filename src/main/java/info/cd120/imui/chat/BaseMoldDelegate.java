/*
 * Base binder for rows that need no chat frame: the view holder is built straight from the layout
 * id a subclass returns from getLayoutRes, and all binding is left to the subclass.
 */
package info.cd120.imui.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseMoldDelegate<T> extends ItemViewBinder<T, ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ViewHolder.createViewHolder(inflater.getContext(),
                parent,
                getLayoutRes()
        );
    }

    protected abstract int getLayoutRes();

}
