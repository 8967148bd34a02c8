/*
 * Tracks the float_layout slide started by FloatSlideFunction: it flags the fragment as animating
 * while the slide runs and, at the end, checks the layout's position against the current scroll.
 * The owner chain FloatSlideFunction, OffsetChangedListener, HeaderLayoutRunnable leads to the
 * fragment.
 */
package info.cd120.mobilenurse.ui.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import info.cd120.mobilenurse.R;
import info.cd120.view.ShadowLayout;

import kotlin.jvm.internal.Intrinsics;

public final class FloatAnimatorListener extends AnimatorListenerAdapter {
    final FloatSlideFunction owner;

    FloatAnimatorListener(FloatSlideFunction floatSlideFunction) {
        this.owner = floatSlideFunction;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
        // While set, OffsetChangedListener starts no new slide.
        CourseListFragment.access$setAnimating$p(this.owner.owner.owner.fragment, true);
    }

    // Re-runs the slide if the scroll position changed while the animation was running.
    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
        CourseListFragment.access$setAnimating$p(this.owner.owner.owner.fragment, false);
        ShadowLayout shadowLayout = (ShadowLayout) this.owner.owner.owner.fragment._$_findCachedViewById(R.id.float_layout);
        Intrinsics.checkExpressionValueIsNotNull(shadowLayout, "float_layout");
        float translationY = shadowLayout.getTranslationY();
        // Latest scroll distance, which may have changed during the slide while
        // OffsetChangedListener skipped its slides.
        int scrolled = -CourseListFragment.access$getVerticalOffset$p(this.owner.owner.owner.fragment);
        LinearLayout linearLayout = (LinearLayout) this.owner.owner.owner.fragment._$_findCachedViewById(R.id.mine_cert);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mine_cert");
        // Past mine_cert's bottom the layout should be shown, so one still at the hidden
        // translation slides in; otherwise one still at 0 slides out. A layout at any other
        // position is left as is.
        if (scrolled > linearLayout.getBottom()) {
            if (translationY == CourseListFragment.access$getFloatLayoutHeight(this.owner.owner.owner.fragment)) {
                this.owner.animateFloat(true);
            }
        } else if (translationY == 0.0f) {
            this.owner.animateFloat(false);
        }
    }
}
