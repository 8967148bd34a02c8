/*
 * Click handler for a goods row in AdditionActivity. It toggles the item in the activity's
 * selected list, then refreshes both lists and recalculates the total.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.data.model.Goods;

final class GoodsToggleListener implements View.OnClickListener {
    final AdditionActivity.AdditionAdapter adapter;
    final Goods goods;

    GoodsToggleListener(AdditionActivity.AdditionAdapter adapter, Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onClick(View it) {
        // The quantity is reset to 1 on every click, whether the item is being added or removed,
        // so a re-added item starts at 1.
        this.goods.setNum(1);
        if (!AdditionActivity.access$getSelectedDatas$p(this.adapter.activity).contains(this.goods)) {
            // The selected-area height is updated before the list changes: true when adding, false
            // when removing. Membership is decided by Goods.equals through contains.
            AdditionActivity.access$updateSelectedHeight(this.adapter.activity, true);
            AdditionActivity.access$getSelectedDatas$p(this.adapter.activity).add(this.goods);
        } else {
            AdditionActivity.access$updateSelectedHeight(this.adapter.activity, false);
            AdditionActivity.access$getSelectedDatas$p(this.adapter.activity).remove(this.goods);
        }
        this.adapter.notifyDataSetChanged();
        AdditionActivity.access$getSelectedAdapter$p(this.adapter.activity).notifyDataSetChanged();
        AdditionActivity.access$refreshTotal(this.adapter.activity);
    }
}
