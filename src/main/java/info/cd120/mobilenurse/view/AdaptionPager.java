/*
 * Sizes a ViewPager to its tallest child. Each child is measured at the pager's inner width, and
 * the largest measured height replaces the incoming height spec as an exact height before the
 * normal ViewPager measure runs.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AdaptionPager extends ViewPager {

    public AdaptionPager(Context context) {
        super(context);
    }

    public AdaptionPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = getDefaultSize(0, heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int measureHeight = 0;
        int hintHeight=height;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
             // getDefaultSize returns 0 for an UNSPECIFIED spec, so in that case children are
             // measured unbounded; otherwise they may use at most the inner height.
             child.measure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(hintHeight,hintHeight==0?MeasureSpec.UNSPECIFIED:MeasureSpec.AT_MOST));
            int childHeight = child.getMeasuredHeight();
            if (childHeight > measureHeight) {
                measureHeight = childHeight;
            }
        }
        // With no children, or children of zero height, the parent's original height spec is kept.
        heightMeasureSpec=measureHeight==0?heightMeasureSpec:MeasureSpec.makeMeasureSpec(measureHeight,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
