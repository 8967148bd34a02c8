/*
 * Converts density-independent pixels to physical pixels for a context's display and builds
 * RecyclerView dividers whose thickness is given in dp.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import info.cd120.mobilenurse.view.DividerDecoration;

public final class DensityUtils {

  public static final DensityUtils instance = new DensityUtils();

  private DensityUtils() {
  }

  public final int dpToPx(Context context, float dp) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Resources resources = context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
    float density = resources.getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive values to nearest: 1.5 dp at density 3.0
    // gives 4.5 + 0.5 = 5 px, and 1 dp at density 1.5 gives 2 px.
    return (int) (dp * density + 0.5F);
  }

  public final RecyclerView.ItemDecoration createDivider(Context context,
                                 int colorInt,
                                 float dp) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Drawable colorDrawable = new ColorDrawable(colorInt);
    // The solid colour drawable and the thickness converted to pixels are handed to
    // DividerDecoration.
    return new DividerDecoration(context, colorDrawable, dpToPx(context, dp));
  }
}
