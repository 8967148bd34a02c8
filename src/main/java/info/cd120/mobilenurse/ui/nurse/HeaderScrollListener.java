/*
 * This listener fades the header as the app bar collapses. The greeting and its underline fade out
 * while the header background fades in, and both are driven by how far the bar has scrolled
 * relative to the scroll area's height. The header's view tag caches the last fraction applied, so
 * repeated identical offsets skip the work. It sets the alpha of whatever background the header
 * currently holds.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;

import com.google.android.material.appbar.AppBarLayout;

import info.cd120.mobilenurse.R;

import kotlin.jvm.internal.Intrinsics;

final class HeaderScrollListener
    implements AppBarLayout.OnOffsetChangedListener {
  final HeaderLayoutRunnable owner;

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    ConstraintLayout scrollArea = (ConstraintLayout)owner.fragment.requireView().findViewById(R.id.header_scroll_area);
    // The vertical offset is zero or negative, so the fraction grows from 0 as the bar collapses.
    // For example, an offset of -50 with a 200 px area gives 0.25, which yields a greeting alpha
    // of 0.75 and a background alpha of 63.
    float fraction = -verticalOffset * 1.0F / scrollArea.getHeight();
    LinearLayout header = (AppBarLayout)owner.fragment.requireView().findViewById(R.id.header);
    Object tag = header.getTag();
    Float lastFraction = tag instanceof Float ? (Float)tag : null;
    // the header's tag holds the last applied fraction; skip when unchanged
    if (lastFraction == null || !Intrinsics.areEqual(lastFraction, fraction)) {
      TextView greeting = (TextView)owner.fragment.requireView().findViewById(R.id.greeting);
      float alpha = 1 - fraction;
      greeting.setAlpha(alpha);
      View underline = owner.fragment.requireView().findViewById(R.id.greeting_underline);
      underline.setAlpha(alpha);
      header = (AppBarLayout)owner.fragment.requireView().findViewById(R.id.header);
      Drawable background = header.getBackground();
      // The result is clamped because the fraction can fall outside 0 to 1 when the offset exceeds
      // the area's height.
      background.setAlpha(MathUtils.clamp((int)(255 * fraction), 0, 255));
      header = (AppBarLayout)owner.fragment.requireView().findViewById(R.id.header);
      // The fraction is stored as a boxed Float so the next call's instanceof check can read it
      // back.
      header.setTag(fraction);
    }
  }

  HeaderScrollListener(HeaderLayoutRunnable owner) {
    this.owner = owner;
  }
}
