/*
 * Stand-in for RollViewPager's Util (com.jude.rollviewpager, not served by Maven Central): the
 * one helper the app calls, dp to pixels.
 */
package com.jude.rollviewpager;

import android.content.Context;

public class Util {

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
