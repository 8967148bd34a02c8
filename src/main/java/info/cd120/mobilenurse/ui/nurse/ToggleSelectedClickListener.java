/*
 * Shows or hides the selected-goods list on click and turns the indicator to match, animating over
 * 300 ms.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.view.FontIconView;

final class ToggleSelectedClickListener implements View.OnClickListener {
  final AdditionActivity activity;

  ToggleSelectedClickListener(AdditionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    int rotation;
    int visibility;
    RecyclerView selected = (RecyclerView)activity.findViewById(R.id.selected);
    // 0 is View.VISIBLE; the same view is looked up again below to set its new visibility.
    boolean visible = selected.getVisibility() == 0;
    RecyclerView recyclerView = (RecyclerView)activity.findViewById(R.id.selected);
    if (visible) {
      // 8 is View.GONE, so a shown list is hidden.
      visibility = 8;
    } else {
      visibility = 0;
    }
    recyclerView.setVisibility(visibility);
    FontIconView fontIconView = (FontIconView)activity.findViewById(R.id.indicator);
    if (visible) {
      // The indicator goes to 180 when hiding and back to 0 when showing; it is animated rather
      // than set at once.
      rotation = 180;
    } else {
      rotation = 0;
    }
    fontIconView.animate().rotation(rotation).setDuration(300L).start();
  }
}
