/*
 * This listener reacts to the hint panel's slide-out animation, which the hint toggle starts. At
 * the start it recolours the root background, the greeting and its underline. At the end it
 * switches the status bar to light mode, recolours the header icons, hides the hint panel and has
 * the home fragment readjust header scrolling. Every view and context is reached through the
 * toggle's owning fragment, so that fragment must still have its view when either callback fires.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.common.StatusBarUtils;
import info.cd120.mobilenurse.view.FontIconView;

public final class HeaderAnimatorListener
    extends AnimatorListenerAdapter {
  final HintToggleClickListener owner;

  @Override
  public void onAnimationEnd(Animator animation) {
    // The status bar and icon colours change only after the panel has finished moving away.
    StatusBarUtils.setLightStatusBar(owner.owner.requireActivity(), true);
    ((FontIconView)owner.owner.requireView().findViewById(R.id.header_clock)).setTextColor(
        ContextCompat.getColor(owner.owner.requireActivity(), 2131099705));
    ((FontIconView)owner.owner.requireView().findViewById(R.id.header_msg)).setTextColor(
        ContextCompat.getColor(owner.owner.requireActivity(), 2131099705));
    NestedScrollView hintLayout = (NestedScrollView)owner.owner.requireView().findViewById(R.id.hint_ll);
    // The panel is taken out of layout before the header scroll is readjusted.
    hintLayout.setVisibility(View.GONE);
    owner.owner.adjustHeaderScroll();
  }

  @Override
  public void onAnimationStart(Animator animation) {
    ((CoordinatorLayout)owner.owner.requireView().findViewById(R.id.root_view)).setBackgroundColor(
        ContextCompat.getColor(owner.owner.requireActivity(), 2131099739));
    ((TextView)owner.owner.requireView().findViewById(R.id.greeting)).setTextColor(
        ContextCompat.getColor(owner.owner.requireActivity(), 2131099705));
    owner.owner.requireView().findViewById(R.id.greeting_underline).setBackgroundColor(
        ContextCompat.getColor(owner.owner.requireActivity(), 2131099728));
  }

  HeaderAnimatorListener(HintToggleClickListener owner) {
    this.owner = owner;
  }
}
