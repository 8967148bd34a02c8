/*
 * Screen that sets its title and starts an endless, gentle shrink-and-grow pulse on three cards
 * during init. Each card gets its own animator set that plays paired X and Y scale animations
 * together. Every set is kept in a list so that onDestroy can cancel all of them before the
 * activity goes away.
 */
package info.cd120.mobilenurse.ui.discover;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivityV2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class KnowledgePkActivity extends BaseActivityV2 {

  /**
   * Holds every started pulse set, because animators that repeat forever would otherwise keep
   * running against the views of a destroyed activity.
   */
  private final List<AnimatorSet> cardAnimators = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return 2131492902;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setTitle("专业PK");
    animateCardPulse((CardView) getViewCached(R.id.card_view3));
    animateCardPulse((CardView) getViewCached(R.id.card_view4));
    animateCardPulse((CardView) getViewCached(R.id.card_view5));
  }

  @Override
  protected void onDestroy() {
    for (AnimatorSet animatorSet : cardAnimators) {
      animatorSet.cancel();
    }
    cardAnimators.clear();
    super.onDestroy();
  }

  private void animateCardPulse(View view) {
    List<Integer> durations = CollectionsKt.listOf(2000, 2500, 3000);
    // Each cycle scales 0.98, then 0.95, then 0.97, so the card never returns to full size, and X
    // and Y use the same values so the card keeps its proportions.
    ObjectAnimator cardSizeYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0.98f, 0.95f, 0.97f);
    cardSizeYAnim.setRepeatCount(ObjectAnimator.INFINITE);
    ObjectAnimator cardSizeXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0.98f, 0.95f, 0.97f);
    cardSizeXAnim.setRepeatCount(ObjectAnimator.INFINITE);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(cardSizeYAnim, cardSizeXAnim);
    // pick one of the durations at random so the cards pulse out of step
    animatorSet.setDuration(durations.get(Random.Default.nextInt(durations.size())));
    animatorSet.start();
    cardAnimators.add(animatorSet);
  }
}
