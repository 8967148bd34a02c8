/*
 * Stand-in for hongyang's flowlayout-lib (com.zhy.view.flowlayout, not served by Maven Central):
 * TagFlowLayout shows a TagAdapter's views in wrapping rows. Each tag view is put in a container
 * (a FrameLayout whose child 0 is the adapter's view); a tap on it calls the OnTagClickListener
 * with that container, its position and this layout. Only the members the app calls.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        showTags();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            FrameLayout container = new FrameLayout(getContext());
            MarginLayoutParams containerParams = new MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams params = tagView.getLayoutParams();
            FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (params != null) {
                childParams.width = params.width;
                childParams.height = params.height;
                if (params instanceof MarginLayoutParams) {
                    MarginLayoutParams margins = (MarginLayoutParams) params;
                    containerParams.setMargins(margins.leftMargin, margins.topMargin,
                            margins.rightMargin, margins.bottomMargin);
                }
            }
            container.addView(tagView, childParams);
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(container, containerParams);
        }
    }
}
