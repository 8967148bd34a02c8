/*
 * This task builds the header's rounded, shadowed background drawable from the header's measured
 * size and installs it fully transparent. It reads the header's current width and height, so its
 * result depends on the header having been laid out. After this, the header scroll listener drives
 * the drawable's alpha.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

import info.cd120.mobilenurse.R;
import android.content.Context;
import info.cd120.mobilenurse.common.DensityUtils;
import info.cd120.mobilenurse.common.RoundedDrawables;

final class HeaderBackgroundRunnable
    implements Runnable {
  final HeaderLayoutRunnable owner;

  @Override
  public final void run() {
    Context activity = owner.fragment.requireActivity();
    LinearLayout header = (AppBarLayout)owner.fragment.requireView().findViewById(R.id.header);
    int width = header.getWidth();
    header = (AppBarLayout)owner.fragment.requireView().findViewById(R.id.header);
    // Both dp values are converted to pixels for the current display density before the drawable
    // is built. The -1 colour argument, read as an ARGB int, is opaque white.
    BitmapDrawable headerBg = RoundedDrawables.createRoundedBackground(activity, width, header.getHeight(),
        DensityUtils.instance.dpToPx(owner.fragment.requireActivity(), 10.0F), 80, Color
            .parseColor("#10000000"), -1, DensityUtils.instance.dpToPx(owner.fragment.requireActivity(), 20.0F));
    // starts invisible; the scroll listener fades it in
    headerBg.setAlpha(0);
    header = (AppBarLayout)owner.fragment.requireView().findViewById(R.id.header);
    header.setBackground(headerBg);
  }

  HeaderBackgroundRunnable(HeaderLayoutRunnable owner) {
    this.owner = owner;
  }
}
