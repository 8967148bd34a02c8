/*
 * Converts density-independent pixels to pixels with the display density, adding 0.5 before
 * truncating. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
 */
package info.cd120.utils;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtils {
   public static final DensityUtils INSTANCE;

    public static final int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    private DensityUtils() {
    }

    static {
        DensityUtils utils = new DensityUtils();
        INSTANCE = utils;
    }
}
