/*
 * Scrolls its picture vertically without a gap by drawing it twice, one view height apart, both
 * shifted by an animated offset. The offset runs linearly from 0 to the measured height over ten
 * seconds and repeats forever. onMeasure resets that range, and the first draw starts the
 * animator. A colour attribute picks the direction: unset scrolls up, any other value scrolls
 * down.
 */
package info.cd120.mobilenurse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import info.cd120.mobilenurse.R;

/**
 * 无缝滚动的imageview
 *
 */
public class LoopImageView extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener{

    private int color;
    private ValueAnimator animator;
    private int offset;

    private boolean isColorUnset(){
        // A colour attribute of 0, including fully transparent, counts as unset.
        return color==0;
    }

    public LoopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta= context.obtainStyledAttributes(attrs,R.styleable.LoopImageView);
        color=ta.getColor(0,0);
        ta.recycle();
        animator=ValueAnimator.ofInt(0,0);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        offset = (int) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed so that end() does not invalidate a detached view, then added
        // again so a re-attached view animates on its next draw.
        animator.removeAllUpdateListeners();
        animator.end();
        animator.addUpdateListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas){
        canvas.save();
        canvas.translate(0,isColorUnset()?-offset:offset);
        super.onDraw(canvas);
        canvas.restore();
        canvas.save();
        // Example scrolling up: height 200, offset 50 puts the first copy at -50 and the second at
        // 150, so the second fills the gap the first leaves.
        canvas.translate(0,isColorUnset()?getMeasuredHeight()-offset:offset-getMeasuredHeight());
        super.onDraw(canvas);
        canvas.restore();
        // Started on the first draw, after measuring has already set the range to the view height.
        if(!animator.isStarted())
            animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass resets the range; a height of 0 keeps the offset at 0.
        animator.setIntValues(0,getMeasuredHeight());
    }
}
