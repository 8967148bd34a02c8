/*
 * Draws a spinner of twelve white line segments around the center, each fainter than the last, and
 * keeps it turning by scheduling its own redraws. Each onDraw paints every line at an angle
 * shifted by the elapsed time, then posts another invalidate after frameDelay and adds frameDelay
 * to elapsed. The animation therefore runs as long as the view keeps being drawn. onSizeChanged
 * supplies the width and height that center and size the lines.
 */
package me.elvis.common.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    private double angleStep;
    private long elapsed;
    private int duration = 450;
    private int frameDelay;
    private int height;
    private int lineCount = 12;
    private Paint paint;
    private int width;

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float f = context.getResources().getDisplayMetrics().density;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the 1.5 stroke width is multiplied by density to turn
        // dp into pixels.
        this.paint = new Paint(1);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(1.5f * f);
        // angleStep is 2π/12, about 0.524 rad (30°); frameDelay is 450/12 = 37 ms after integer
        // division.
        this.angleStep = 6.283185307179586d / this.lineCount;
        this.frameDelay = this.duration / this.lineCount;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float f = ((float) this.width) / 2.0f;
        canvas.translate(f, ((float) this.height) / 2.0f);
        for (int i = 0; i < this.lineCount; i++) {
            double d = this.angleStep;
            double d2 = (double) i;
            Double.isNaN(d2);
            double d3 = d * d2;
            double d4 = (double) this.elapsed;
            Double.isNaN(d4);
            double d5 = (double) this.frameDelay;
            Double.isNaN(d5);
            // The angle is angleStep·i plus one angleStep for each frame so far, e.g. after three
            // frames elapsed is 111, which adds three steps and turns the pattern by 90°.
            double d8 = d3 + ((d * d4) / d5);
            double d9 = (double) (f / 2.0f);
            double sin = Math.sin(d8);
            Double.isNaN(d9);
            // Each line runs from half the radius to the full radius, where the radius f is
            // width/2, e.g. a width of 80 gives lines from 20 px to 40 px from the center.
            float f2 = (float) (d9 * sin);
            double cos = Math.cos(d8);
            Double.isNaN(d9);
            float f3 = (float) (d9 * cos);
            int i2 = (int) (255.0f * (1.0f - (((1.0f * ((float) i)) / 1.25f) / ((float) this.lineCount))));
            this.paint.setColor(Color.argb(i2, 255, 255, 255));
            double d10 = (double) f;
            double sin2 = Math.sin(d8);
            Double.isNaN(d10);
            float f4 = (float) (d10 * sin2);
            double cos2 = Math.cos(d8);
            Double.isNaN(d10);
            canvas.drawLine(f2, f3, f4, (float) (d10 * cos2), this.paint);
        }
        postInvalidateDelayed((long) this.frameDelay);
        this.elapsed += (long) this.frameDelay;
    }

    @Override // android.view.View
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.width = i;
        this.height = i2;
    }
}
