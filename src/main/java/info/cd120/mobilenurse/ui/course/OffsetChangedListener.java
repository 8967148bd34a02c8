/*
 * Reacts to each AppBarLayout offset change: stores the offset, derives whether the header has
 * scrolled past the info card, recolors the message icon, passes a scroll fraction to
 * HeaderAlphaUpdater, re-applies the status bar and slides float_layout unless a slide is already
 * running.
 */
package info.cd120.mobilenurse.ui.course;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.common.DensityUtils;
import info.cd120.mobilenurse.view.FontIconView;
import info.cd120.view.ShadowLayout;

import kotlin.jvm.internal.Intrinsics;

final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    final HeaderLayoutRunnable owner;
    final HeaderAlphaUpdater progressListener;

    OffsetChangedListener(HeaderLayoutRunnable headerLayoutRunnable, HeaderAlphaUpdater headerAlphaUpdater) {
        this.owner = headerLayoutRunnable;
        this.progressListener = headerAlphaUpdater;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Stored first, since the reads below and FloatAnimatorListener's end check use the field.
        CourseListFragment.access$setVerticalOffset$p(this.owner.fragment, i);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appBarLayout");
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        ShadowLayout shadowLayout = (ShadowLayout) this.owner.fragment._$_findCachedViewById(R.id.info);
        Intrinsics.checkExpressionValueIsNotNull(shadowLayout, "info");
        int top = shadowLayout.getTop() + DensityUtils.instance.dpToPx(CourseListFragment.access$getBaseActivity(this.owner.fragment), 10.0f);
        // Distance scrolled beyond the info card's top plus 10dp. Example: offset -300 and top 250
        // give 50, so expanded is true.
        int i2 = (-CourseListFragment.access$getVerticalOffset$p(this.owner.fragment)) - top;
        CourseListFragment.access$setExpanded$p(this.owner.fragment, i2 >= 0);
        ((FontIconView) this.owner.fragment._$_findCachedViewById(R.id.header_msg)).setTextColor(CourseListFragment.access$getExpanded$p(this.owner.fragment) ? ContextCompat.getColor(CourseListFragment.access$getBaseActivity(this.owner.fragment), 2131099705) : -1);
        if (CourseListFragment.access$getExpanded$p(this.owner.fragment)) {
            // Fraction of the remaining range: with a total range of 450 and top 250, 50 gives 50
            // / 200 = 0.25, reaching 1 at the full scroll range; before the card is passed the
            // updater gets 0.
            this.progressListener.invoke((((float) i2) * 1.0f) / ((float) (totalScrollRange - top)));
        } else {
            this.progressListener.invoke(0.0f);
        }
        CourseListFragment.access$applyStatusBar(this.owner.fragment);
        // Skipped during a slide; FloatAnimatorListener compares the final position with the
        // scroll when the slide ends.
        if (!CourseListFragment.access$getAnimating$p(this.owner.fragment)) {
            FloatSlideFunction floatSlideFunction = new FloatSlideFunction(this);
            int scrolled = -CourseListFragment.access$getVerticalOffset$p(this.owner.fragment);
            LinearLayout linearLayout = (LinearLayout) this.owner.fragment._$_findCachedViewById(R.id.mine_cert);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mine_cert");
            // Shown once scrolled past mine_cert's bottom, hidden otherwise; a new
            // FloatSlideFunction is made per offset change.
            floatSlideFunction.animateFloat(scrolled > linearLayout.getBottom());
        }
    }
}
