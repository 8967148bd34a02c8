package info.cd120.imui.chat;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A one-layout chat row for screens outside this module (SymptomAdapter): the subclass names its
 * layout in getLayoutId and fills the row in bind.
 */
public abstract class BaseItemDelegate<T> extends BaseMoldDelegate<T> {

    protected abstract void bind(ViewHolder holder, T item);

    protected abstract int getLayoutId();

    @Override
    protected int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, T item) {
        bind(holder, item);
    }
}
