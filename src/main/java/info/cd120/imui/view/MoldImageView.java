/*
 * Clips the image to the shape of a drawable resource. onDraw draws the normal image into an
 * offscreen layer, then draws the shape bitmap over it with DST_IN, so only pixels under the
 * shape's opaque areas survive. The shape comes from the mold attribute or from setShapeResID and
 * is scaled to the measured size. It is held in a WeakReference cache that size changes and shape
 * changes reset. A shape id of 0 draws the plain image.
 */
package info.cd120.imui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import info.cd120.imui.R;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc   : IM 里提供形状定制的 ImageView
 * </pre>
 */
public class MoldImageView extends AppCompatImageView {

    private Xfermode maskXfermode;
    /**
     * Held weakly so the scaled bitmap can be reclaimed; onDraw then rebuilds it.
     */
    private WeakReference<Bitmap> cachedShape;
    private Paint paint;
    private int shapeResId;

    public MoldImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoldImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.shapeResId = 0;
        this.cachedShape = new WeakReference<>(null);
        this.maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MoldImageView);
        this.shapeResId = array.getResourceId(R.styleable.MoldImageView_mold, 0);
        array.recycle();
    }

    /**
     * Decodes the shape resource at its own size and scales it to the view. For example, a 100x50
     * shape in a 200x200 view scales by 2.0 horizontally and 4.0 vertically.
     */
    private Bitmap getShape() {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), shapeResId);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) width / (float) bw, (float) height / (float) bh);

        return Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The layer confines DST_IN to this view's own pixels; without it the mask would also cut
        // into whatever lies beneath the view on the canvas.
        int sc = canvas.saveLayer(0, 0,
                getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);

        super.onDraw(canvas);

        if (shapeResId != 0) {

            Bitmap shape = cachedShape.get();
            if (shape == null) {
                shape = getShape();
                cachedShape = new WeakReference<>(shape);
            }

            paint.setXfermode(maskXfermode);
            canvas.drawBitmap(shape, 0, 0, paint);
            // Cleared so the reused paint does not carry the mask mode into later draws.
            paint.setXfermode(null);
        }

        canvas.restoreToCount(sc);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached shape was scaled for the old size.
        cachedShape = new WeakReference<>(null);
    }

    public void setShapeResID(int shapeResID) {
        this.shapeResId = shapeResID;
        cachedShape = new WeakReference<>(null);
        invalidate();
    }
}
