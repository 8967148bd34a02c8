/*
 * Stand-in for hongyang's flowlayout-lib (com.zhy.view.flowlayout, not served by Maven Central):
 * TagAdapter supplies one view per item to a TagFlowLayout. Only the members the app calls.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /** Builds the view of the item at position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds every tag view of the layout from the items. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
