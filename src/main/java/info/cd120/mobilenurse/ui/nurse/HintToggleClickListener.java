/*
 * This click handler slides the hint panel down by its own height over 300 ms. It hands the
 * recolouring and hiding work to a header animator listener.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.widget.NestedScrollView;

import info.cd120.mobilenurse.R;

final class HintToggleClickListener
    implements View.OnClickListener {
  final HomeFragment owner;

  @Override
  public final void onClick(View it) {
    ViewPropertyAnimator animator = ((NestedScrollView)owner.requireView().findViewById(R.id.hint_ll)).animate();
    NestedScrollView hintLayout = (NestedScrollView)owner.requireView().findViewById(R.id.hint_ll);
    // The translation equals the panel's current height, so the panel moves exactly out of its own
    // space. The listener hides it once the animation ends.
    animator.translationY(hintLayout.getHeight()).setListener(new HeaderAnimatorListener(this))
        .setDuration(300L).start();
  }

  HintToggleClickListener(HomeFragment owner) {
    this.owner = owner;
  }
}
