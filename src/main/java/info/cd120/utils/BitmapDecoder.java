/*
 * Decodes an image file at reduced resolution in two passes. A bounds-only decode reads the size,
 * calculateInSampleSize picks a subsampling factor from the requested size, and a second decode
 * loads pixels with that factor.
 */
package info.cd120.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDecoder {
    public static final BitmapDecoder INSTANCE;
    public static final Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = INSTANCE
                .calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Uses the smaller of the rounded height and width ratios. For example, a 4000x3000 image
        // against 1000x1000 gives ratios 3 and 4, so 3. BitmapFactory then rounds that down to a
        // power of two, which is 2. Images already within the request stay at 1.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            int ratio = heightRatio < widthRatio ? heightRatio : widthRatio;
            inSampleSize = ratio;
        }

        return inSampleSize;
    }

    private BitmapDecoder() {
    }

    static {
        BitmapDecoder decoder = new BitmapDecoder();
        INSTANCE = decoder;
    }
}
