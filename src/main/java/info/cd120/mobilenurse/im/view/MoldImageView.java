/*
 * Image view that clips what it draws to the shape of a bitmap resource, set by attribute or by
 * setShapeResID. onDraw draws the image into an offscreen layer, then draws the shape over it with
 * DST_IN, so only pixels under the shape's opaque parts remain. The shape is scaled to the view
 * and held through a weak reference. It is rebuilt after a size change, after a new resource is
 * set, or after it has been collected.
 */
package info.cd120.mobilenurse.im.view;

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

import info.cd120.mobilenurse.R;

import java.lang.ref.WeakReference;

public class MoldImageView extends AppCompatImageView {
	private WeakReference<Bitmap> shapeCache = new WeakReference<>(null);
	private int shapeResId;
	private Xfermode maskMode;
	private Paint maskPaint;

	public MoldImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MoldImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		maskMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoldImageView);
		// Index 0 is the first attribute of the MoldImageView styleable; 0 means no shape, and
		// onDraw then skips masking.
		shapeResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();
	}

	private Bitmap getShape() {
		Bitmap src = BitmapFactory.decodeResource(getResources(), shapeResId);
		int targetWidth = getMeasuredWidth();
		int targetHeight = getMeasuredHeight();
		int sourceWidth = src.getWidth();
		int sourceHeight = src.getHeight();
		Matrix matrix = new Matrix();
		// Width and height scale separately to the measured size; a 50x100 shape in a 200x200 view
		// is scaled by 4 across and 2 down, so the shape may stretch.
		matrix.postScale(targetWidth / (float)sourceWidth, targetHeight / (float)sourceHeight);
		return Bitmap.createBitmap(src, 0, 0, sourceWidth, sourceHeight, matrix, true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The offscreen layer keeps DST_IN from cutting into whatever was drawn behind this view.
		int saved = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
		super.onDraw(canvas);
		if (shapeResId != 0) {
			Bitmap shape = shapeCache.get();
			if (shape == null) {
				shape = getShape();
				// A weak reference lets the scaled bitmap be reclaimed under memory pressure; it
				// is then rebuilt on the next draw.
				shapeCache = new WeakReference<>(shape);
			}
			// mask the drawn content with the shape bitmap
			maskPaint.setXfermode(maskMode);
			canvas.drawBitmap(shape, 0, 0, maskPaint);
			maskPaint.setXfermode(null);
		}
		canvas.restoreToCount(saved);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The cached shape was scaled for the old size, so it is dropped and rebuilt at the new
		// size.
		shapeCache = new WeakReference<>(null);
	}

	public void setShapeResID(int resID) {
		shapeResId = resID;
		shapeCache = new WeakReference<>(null);
		invalidate();
	}
}
