/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): a
 * one-column options picker. show() opens a dialog listing the options (the chosen one in the
 * center color); a tap chooses an option, "确定" reports the chosen index to the
 * OnOptionsSelectListener and closes, "取消" closes. The choice is kept for the next show().
 * Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chosen index in selected, which row taps, the row colors in OptionAdapter and the
 * confirm button all share; the dialog is built on the first show() and reused afterwards, so
 * setPicker can run before or after it.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int textColorCenter;
    private final int textColorOut;
    private final int submitColor;
    private final int contentTextSize;
    private final float lineSpacingMultiplier;
    private final List<T> items = new ArrayList<>();
    private final OptionAdapter adapter = new OptionAdapter();
    private int selected;
    private AlertDialog dialog;

    /**
     * Unlike Android-PickerView, whose picker takes a PickerOptions built by OptionsPickerBuilder,
     * this stub takes the colors, text size, line spacing and starting option as plain arguments.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int textColorCenter,
                             int textColorOut, int submitColor, int contentTextSize,
                             float lineSpacingMultiplier, int selectOption) {
        this.context = context;
        this.listener = listener;
        this.textColorCenter = textColorCenter;
        this.textColorOut = textColorOut;
        this.submitColor = submitColor;
        this.contentTextSize = contentTextSize;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.selected = selectOption;
    }

    /** The options, copied; the chosen index starts again from the first option if out of range. */
    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        if (selected >= items.size()) {
            selected = 0;
        }
        adapter.notifyDataSetChanged();
    }

    public void show() {
        if (dialog == null) {
            ListView list = new ListView(context);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected = position;
                    adapter.notifyDataSetChanged();
                }
            });
            dialog = new AlertDialog.Builder(context)
                    .setView(list)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (selected < items.size()) {
                                listener.onOptionsSelect(selected, 0, 0,
                                        dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                            }
                        }
                    })
                    .create();
        }
        dialog.show();
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private final class OptionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(context);
                row.setGravity(Gravity.CENTER);
                if (contentTextSize > 0) {
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                }
                int padding = (int) (row.getTextSize() * Math.max(lineSpacingMultiplier - 1f, 0f) / 2f);
                row.setPadding(0, padding, 0, padding);
                row.setTag(row.getTextColors());
            }
            row.setText(String.valueOf(items.get(position)));
            int color = position == selected ? textColorCenter : textColorOut;
            if (color != 0) {
                row.setTextColor(color);
            } else {
                row.setTextColor((ColorStateList) row.getTag());
            }
            return row;
        }
    }
}
