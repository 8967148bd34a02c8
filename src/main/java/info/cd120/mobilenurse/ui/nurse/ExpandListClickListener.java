/*
 * Expands or collapses an addition order's nested list on click. It flips the list between visible
 * and gone, rotates the indicator to match, and sets whether the refund button is shown for the
 * new state.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.AdditionOrderBean;

final class ExpandListClickListener implements View.OnClickListener {
  final RecyclerView list;

  final View indicator;

  final AdditionOrderBean order;

  final com.zhy.adapter.recyclerview.base.ViewHolder buttonHolder;

  ExpandListClickListener(RecyclerView list, View indicator, AdditionOrderBean order, com.zhy.adapter.recyclerview.base.ViewHolder buttonHolder) {
    this.list = list;
    this.indicator = indicator;
    this.order = order;
    this.buttonHolder = buttonHolder;
  }

  @Override
  public final void onClick(View it) {
    // 0 is View.VISIBLE, so expanded means the list is open now and this click closes it.
    boolean expanded = this.list.getVisibility() == 0;
    int rotation;
    if (expanded) {
      // The indicator turns to 180 while the list is closed and back to 0 while it is open.
      rotation = 180;
    } else {
      rotation = 0;
    }

    this.indicator.setRotation((float)rotation);
    int visibility;
    if (expanded) {
      // 8 is View.GONE, so the closed list takes no layout space.
      visibility = 8;
    } else {
      visibility = 0;
    }

    this.list.setVisibility(visibility);
    // The refund button is only offered for orders in status 5
    if ((this.order.getStatus()) == 5) {
      // This follows the new state: the button appears when the list opens and hides when it
      // closes.
      this.buttonHolder.setVisible(R.id.refund, !expanded);
    } else {
      this.buttonHolder.setVisible(R.id.refund, false);
    }
  }
}
