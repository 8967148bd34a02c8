/*
 * Renders a card background into a bitmap: a transparent rectangle with a shadow layer inset by
 * shadowWidth, then a filled path rounded on its two top or two bottom corners. topOrBottom picks
 * the rounded edge, and any other value leaves the path empty so only the shadow is drawn. A zero
 * or negative width or height returns null.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class RoundedDrawables {

  public static BitmapDrawable createRoundedBackground(
      Context context
      , int width, int height, int shadowWidth, int topOrBottom, int shadowColor, int backgroundColor, int radiusPixels) {
    BitmapDrawable drawable;
    // Bitmap.createBitmap throws for sizes that are not positive, so those return null instead.
    if (!(width <= 0 || height <= 0)) {

      //bitmap
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);

      //shadow
      RectF rectF = new RectF(shadowWidth, shadowWidth
          , width - shadowWidth, height - shadowWidth);
      Paint shadowPaint = new Paint();
      shadowPaint.setAntiAlias(true);
      // The fill is transparent, so only the shadow layer in shadowColor shows.
      shadowPaint.setColor(Color.TRANSPARENT);
      shadowPaint.setStyle(Paint.Style.FILL);
      shadowPaint.setShadowLayer(shadowWidth, 0.0F, 0.0F, shadowColor);
      canvas.drawRect(rectF, shadowPaint);

      //background
      Paint backgroundPaint = new Paint();
      backgroundPaint.setAntiAlias(true);
      backgroundPaint.setColor(backgroundColor);
      backgroundPaint.setStyle(Paint.Style.FILL);

      Path path = new Path();
      switch (topOrBottom) {
        case 48:
          // Full width, starting below the top shadow band; radii pairs run top-left, top-right,
          // bottom-right, bottom-left, so only the top two corners get radiusPixels.
          RectF rectTop = new RectF(0.0F, shadowWidth
              , (float) width, (float) height);
          float[] radii1 = new float[]{(float) radiusPixels, (float) radiusPixels
              , (float) radiusPixels, (float) radiusPixels, 0.0F, 0.0F, 0.0F, 0.0F};

          path.addRoundRect(rectTop, radii1, Path.Direction.CW);
          break;
        case 80:
          // Full width, ending above the bottom shadow band; the last four radii round only the
          // bottom two corners.
          RectF rectBottom = new RectF(0.0F, 0.0F
              , (float) width,  (float) (height - shadowWidth));
          float[] radii = new float[]{0.0F, 0.0F
              , 0.0F, 0.0F
              , (float) radiusPixels, (float) radiusPixels
              , (float) radiusPixels, (float) radiusPixels};

          path.addRoundRect(rectBottom, radii, Path.Direction.CW);
          break;
        default:
          break;
      }

      // With an unmatched topOrBottom the path is empty and this draws nothing.
      canvas.drawPath(path, backgroundPaint);
      drawable = new BitmapDrawable(context.getResources(), bitmap);
    } else {
      drawable = null;
    }

    return drawable;
  }

}
