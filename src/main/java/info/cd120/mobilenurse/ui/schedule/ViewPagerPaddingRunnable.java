/*
 * Runnable posted after the pager is shown that sets the ViewPager's bottom padding to the current
 * height of the button container.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import info.cd120.mobilenurse.R;

/**
 * Pads the bottom of the ViewPager by the height of the button container.
 */
final class ViewPagerPaddingRunnable implements Runnable {
    final ScheduleResponseConsumer handler;

    ViewPagerPaddingRunnable(ScheduleResponseConsumer consumer) {
        this.handler = consumer;
    }

    @Override
    public final void run() {
        ViewPager vp = (ViewPager) this.handler.activity.getViewCached(R.id.vp);
        LinearLayout linearLayout = (LinearLayout) this.handler.activity.getViewCached(R.id.btn_container);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "btn_container");
        // Left, top and right are set to 0, replacing any earlier padding on those sides.
        vp.setPadding(0, 0, 0, linearLayout.getHeight());
    }
}
