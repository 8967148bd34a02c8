/*
 * Builds the header background once the header has a size: a rounded bitmap drawable from
 * RoundedDrawables, matched to the header's width and height, installed with alpha 0. Reached
 * through HeaderLayoutRunnable, which holds the fragment.
 */
package info.cd120.mobilenurse.ui.course;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.material.appbar.AppBarLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.common.DensityUtils;
import info.cd120.mobilenurse.common.RoundedDrawables;

import kotlin.jvm.internal.Intrinsics;

// Gives the header a rounded, initially transparent background once it has been laid out.
final class HeaderBgRunnable implements Runnable {
    final HeaderLayoutRunnable owner;

    HeaderBgRunnable(HeaderLayoutRunnable headerLayoutRunnable) {
        this.owner = headerLayoutRunnable;
    }

    @Override
    public final void run() {
        FragmentHostActivity baseActivity = CourseListFragment.access$getBaseActivity(this.owner.fragment);
        AppBarLayout appBarLayout = (AppBarLayout) this.owner.fragment._$_findCachedViewById(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "header");
        // Width and height are read at run time, so this must run after the header has been laid
        // out; both are 0 before that.
        int width = appBarLayout.getWidth();
        AppBarLayout appBarLayout2 = (AppBarLayout) this.owner.fragment._$_findCachedViewById(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout2, "header");
        // The two dp values, 10 and 12, are converted to pixels with dpToPx; #10000000 is black
        // with alpha 0x10.
        BitmapDrawable createRoundedBackground = RoundedDrawables.createRoundedBackground(baseActivity, width, appBarLayout2.getHeight(), DensityUtils.instance.dpToPx(CourseListFragment.access$getBaseActivity(this.owner.fragment), 10.0f), 80, Color.parseColor("#10000000"), -1, DensityUtils.instance.dpToPx(CourseListFragment.access$getBaseActivity(this.owner.fragment), 12.0f));
        // No drawable for a header without a size yet.
        if (createRoundedBackground == null) {
            return;
        }
        // Alpha 0 makes the new background fully transparent at first, so the header looks
        // unchanged until something raises the drawable's alpha.
        createRoundedBackground.setAlpha(0);
        AppBarLayout appBarLayout3 = (AppBarLayout) this.owner.fragment._$_findCachedViewById(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout3, "header");
        appBarLayout3.setBackground(createRoundedBackground);
    }
}
