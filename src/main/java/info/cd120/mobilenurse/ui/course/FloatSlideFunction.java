/*
 * Slides float_layout in or out; OffsetChangedListener calls animateFloat directly and
 * FloatAnimatorListener calls it again to catch up after a slide.
 */
package info.cd120.mobilenurse.ui.course;

import info.cd120.mobilenurse.R;
import info.cd120.view.ShadowLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FloatSlideFunction extends Lambda implements Function1 {
    final OffsetChangedListener owner;

    FloatSlideFunction(OffsetChangedListener offsetChangedListener) {
        super(1);
        this.owner = offsetChangedListener;
    }

    @Override
    public Object invoke(Object obj) {
        animateFloat(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * true moves it to translationY 0, false to getFloatLayoutHeight, over 150 ms; each call
     * attaches a new FloatAnimatorListener to the view's animator.
     */
    public final void animateFloat(boolean z) {
        ((ShadowLayout) this.owner.owner.fragment._$_findCachedViewById(R.id.float_layout)).animate().setListener(new FloatAnimatorListener(this)).translationY(z ? 0.0f : CourseListFragment.access$getFloatLayoutHeight(this.owner.owner.fragment)).setDuration(150).start();
    }
}
