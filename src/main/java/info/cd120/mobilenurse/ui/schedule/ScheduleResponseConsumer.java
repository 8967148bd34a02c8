/*
 * Consumer of every BaseResponse the schedule screen's HTTP helper emits. A queryScheduleBusi
 * answer builds the page: a missing or empty service list shows the empty view and starts its
 * animation, while a non-empty list reveals the button bar, adds the pager layout, links the tabs
 * to the pager and installs a SchedulePagerAdapter. Any other answer has its message shown as a
 * toast, and a code of "1" makes the current page record its picks as saved.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.BaseResponse;

import java.util.Collection;
import java.util.List;

/**
 * Handles schedule API responses and updates the page ui.
 */
final class ScheduleResponseConsumer<T> implements io.reactivex.functions.Consumer<BaseResponse<?>> {
    final ScheduleActivity activity;

    ScheduleResponseConsumer(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(BaseResponse<?> it) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Answers are told apart only by request name.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) it.getReqName(), (Object) "queryScheduleBusi")) {
            Object data = it.getData();
            List businesses = null;
            // Data of any type other than List is treated like no data.
            if (!(data instanceof List)) {
                data = null;
            }
            Collection collection = (List) data;
            // True when the list is null or empty.
            if (!(!(collection == null || collection.isEmpty()))) {
                FrameLayout empty = (FrameLayout) this.activity.getViewCached(R.id.empty);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(empty, "empty");
                empty.setVisibility(View.VISIBLE);
                ((LottieAnimationView) this.activity.getViewCached(R.id.animation_view)).postDelayed(new PlayAnimationRunnable(this), 400);
                return;
            }
            LinearLayout linearLayout = (LinearLayout) this.activity.getViewCached(R.id.btn_container);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "btn_container");
            linearLayout.setVisibility(View.VISIBLE);
            ScheduleActivity.showPage(this.activity, 2131493101);
            ((ViewPager) this.activity.getViewCached(R.id.vp)).post(new ViewPagerPaddingRunnable(this));
            ScheduleActivity.getTablayoutOf(this.activity).setupWithViewPager((ViewPager) this.activity.getViewCached(R.id.vp));
            ScheduleActivity.getTablayoutOf(this.activity).addOnTabSelectedListener(new BoldTabListener());
            ViewPager vp = (ViewPager) this.activity.getViewCached(R.id.vp);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(vp, "vp");
            businesses = (List) data;
            // The offscreen limit equals the number of services, so every page stays alive while
            // switching tabs.
            vp.setOffscreenPageLimit(businesses.size());
            ViewPager vp2 = (ViewPager) this.activity.getViewCached(R.id.vp);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(vp2, "vp");
            // The adapter is an inner class bound to this activity, so it writes into the same
            // fragment cache.
            vp2.setAdapter(this.activity.new SchedulePagerAdapter(businesses));
            return;
        }
        ScheduleActivity scheduleActivity = this.activity;
        String msg = it.getMsg();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(msg, "it.msg");
        ScheduleActivity.showMessage(scheduleActivity, msg);
        // After a successful save, the current page takes its picks as the saved schedule. Nothing
        // happens if that page has no cached fragment.
        ScheduleFragment fragment = (ScheduleFragment) ScheduleActivity.getFragmentCache(this.activity).get(Integer.valueOf(((ViewPager) this.activity.getViewCached(R.id.vp)).getCurrentItem()));
        if (fragment != null && "1".equals(it.getCode())) {
            fragment.collectSchedules();
        }
    }
}
