/*
 * Draws a filled, anti-aliased circle centred in the view, with a radius of half the smaller side.
 * The colour comes from the view's attributes or a description-text default, and setColor can
 * change it later.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import info.cd120.mobilenurse.R;

/**
 * 绘制实心圆的View
 */
public class CircleView extends View {
    private Paint paint;

    public CircleView(Context context) {
        this(context,null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CircleView);
        // Index 0 of the CircleView styleable holds the colour; without it the
        // CommonTextDescription colour is used.
        int cv=typedArray.getColor(0,ContextCompat.getColor(context,R.color.CommonTextDescription));
        typedArray.recycle();
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(cv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: measured 100x60 gives radius 30, drawn around (50, 30).
        int radius=Math.min(getMeasuredWidth()/2,getMeasuredHeight()/2);
        canvas.drawCircle(getMeasuredWidth()/2f,getMeasuredHeight()/2f,radius,paint);
    }

    /**设置颜色*/
    public void setColor(int color){
        paint.setColor(color);
        // The paint colour alone does not trigger a redraw, so invalidate schedules one.
        invalidate();
    }
}
