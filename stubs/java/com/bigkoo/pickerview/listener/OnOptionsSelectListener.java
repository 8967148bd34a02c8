/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): the
 * callback of an options picker, told the chosen index of each column (this stand-in has one
 * column, so options2 and options3 are 0) and the view that confirmed it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
