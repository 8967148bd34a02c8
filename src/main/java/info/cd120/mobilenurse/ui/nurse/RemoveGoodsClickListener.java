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

  /**
   * Removes the goods from the selection, redraws both lists and recomputes the total.
   */
  @Override
  public final void onClick(View it) {
    AdditionActivity.updateSelectedHeight(this.adapter.activity, false);
    AdditionActivity.accessSelectedDatas(this.adapter.activity).remove(this.goods);
    this.adapter.notifyDataSetChanged();
    // The main list row is found by indexOf, so it relies on how Goods defines equals.
    AdditionActivity.accessAdapter(this.adapter.activity).notifyItemChanged(AdditionActivity.accessAdditionDatas(this.adapter.activity).indexOf(this.goods));
    AdditionActivity.refreshTotal(this.adapter.activity);
  }
}
