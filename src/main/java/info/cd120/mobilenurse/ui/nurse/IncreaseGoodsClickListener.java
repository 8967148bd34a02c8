/*
 * Plus-button handler for one row of selected goods. It raises the quantity, redraws the row and
 * recomputes the activity total.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import androidx.core.math.MathUtils;

import info.cd120.mobilenurse.data.model.Goods;

final class IncreaseGoodsClickListener implements View.OnClickListener {
  final Goods goods;

  final int position;

  final AdditionActivity.SelectedAdapter adapter;

  IncreaseGoodsClickListener(AdditionActivity.SelectedAdapter adapter, Goods goods, int position) {
    this.adapter = adapter;
    this.goods = goods;
    this.position = position;
  }

  @Override
  public final void onClick(View it) {
    Goods goods = this.goods;
    // The result is held at 1 or more. For example, 4 becomes 5, and -3 steps to -2 and is clamped
    // up to 1.
    goods.setNum(MathUtils.clamp(goods.getNum() + 1, 1, Integer.MAX_VALUE));
    this.adapter.notifyItemChanged(this.position);
    AdditionActivity.access$refreshTotal(this.adapter.activity);
  }
}
