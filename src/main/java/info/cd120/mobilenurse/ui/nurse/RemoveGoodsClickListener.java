/*
 * Removes one goods item from the selection. It updates the selected panel height, drops the item
 * from the selected list, redraws both lists and recomputes the total.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.data.model.Goods;

final class RemoveGoodsClickListener implements View.OnClickListener {
  final Goods goods;

  final AdditionActivity.SelectedAdapter adapter;

  RemoveGoodsClickListener(AdditionActivity.SelectedAdapter adapter, Goods goods) {
    this.adapter = adapter;
    this.goods = goods;
  }

  @Override
  public final void onClick(View it) {
    AdditionActivity.access$updateSelectedHeight(this.adapter.activity, false);
    AdditionActivity.access$getSelectedDatas$p(this.adapter.activity).remove(this.goods);
    // The whole selected list is redrawn because positions after the removed row shift.
    this.adapter.notifyDataSetChanged();
    // indexOf on the full addition list finds the same goods object there, so only its catalog row
    // is redrawn.
    AdditionActivity.access$getAdapter$p(this.adapter.activity).notifyItemChanged(AdditionActivity.access$getAdditionDatas$p(this.adapter.activity).indexOf(this.goods));
    AdditionActivity.access$refreshTotal(this.adapter.activity);
  }
}
