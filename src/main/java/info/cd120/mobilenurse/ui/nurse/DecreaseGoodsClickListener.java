/*
 * Minus-button handler for one row of selected goods. It lowers the quantity by one, redraws that
 * row and recomputes the activity total; at a quantity of one it removes the row instead.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.Goods;

final class DecreaseGoodsClickListener implements View.OnClickListener {
  final Goods goods;

  final com.zhy.adapter.recyclerview.base.ViewHolder holder;

  final int position;

  final AdditionActivity.SelectedAdapter adapter;

  DecreaseGoodsClickListener(AdditionActivity.SelectedAdapter adapter, Goods goods, com.zhy.adapter.recyclerview.base.ViewHolder holder, int position) {
    this.adapter = adapter;
    this.goods = goods;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View it) {
    // An exact check for 1: a count already at 0 or below takes the other branch and keeps
    // falling.
    if (this.goods.getNum() == 1) {
      // Dropping below one removes the item through its remove button
      this.holder.getView(R.id.remove).performClick();
    } else {
      Goods goods = this.goods;
      goods.setNum(goods.getNum() - 1);
      // position is the row index captured when the listener was bound.
      this.adapter.notifyItemChanged(this.position);
      AdditionActivity.access$refreshTotal(this.adapter.activity);
    }
  }
}
