/*
 * Gives a header view a rounded background built for the header's current size. Its width and
 * height are read when run executes, so it must run after layout; before layout both are 0.
 */
package info.cd120.mobilenurse.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.mobilenurse.common.RoundedDrawables;
import info.cd120.utils.DensityUtils;

final class HeaderBackgroundRunnable implements Runnable {
  final BaseActivityV2 host;

  final View header;

  HeaderBackgroundRunnable(
      BaseActivityV2 baseActivityV2, View view) {
    this.host = baseActivityV2;
    this.header = view;
  }

  @Override
  public final void run() {
    View header = this.header;
    Intrinsics.checkExpressionValueIsNotNull(header, "header");
    BaseActivityV2 activity = this.host.getThis();
    View view = this.header;
    Intrinsics.checkExpressionValueIsNotNull(view, "header");
    int width = view.getWidth();
    View header2 = this.header;
    Intrinsics.checkExpressionValueIsNotNull(header2, "header");
    // The 10 and 12 values are density-independent and are converted to pixels for this screen.
    // "#10000000" is black with alpha 0x10, and -1 is the ARGB int for opaque white.
    header.setBackground(RoundedDrawables.createRoundedBackground(activity, width, header2.getHeight(), DensityUtils.dpToPx(this.host.getThis(), 10.0F), Gravity.BOTTOM, Color.parseColor("#10000000"), -1, DensityUtils.dpToPx(this.host.getThis(), 12.0F)));
  }
}
