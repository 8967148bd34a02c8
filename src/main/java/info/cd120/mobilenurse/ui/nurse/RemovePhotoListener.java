/*
 * This delete handler works on a photo under one of an order's actions. It removes the photo at
 * the given index from a copy of the captured list and records the action and order on the
 * fragment. It then submits the remaining photos under that action's code.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.view.ImageGridView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

final class RemovePhotoListener
    implements ImageGridView.DeleteListener {
  final NurseOrderListRes.Item item;

  final List photos;

  final NurseOrderListRes.Item.ActionInfo actionInfo;

  final AcceptFragment.OrderBinder holder;

  @Override
  public void onItemDelete(int index) {
    // The list is a raw ArrayList, so remove with an int removes by position, not by value. For
    // example, photos [a, b, c] with index 1 leave [a, c].
    ArrayList remaining = new ArrayList(photos);
    remaining.remove(index);
    holder.acceptFragment.setCurrentActionCode(actionInfo.getActionCode());
    holder.acceptFragment.setCurrentItem(item);
    holder.acceptFragment.setPictures(remaining);
    AcceptFragment fragment = holder.acceptFragment;
    String actionCode = actionInfo.getActionCode();
    // The action code is read from the action info again for the map key, so the key matches the
    // submitted action name whenever the action info returns the same code.
    fragment.submitAction(actionCode,
        MapsKt.mapOf(new Pair[]{TuplesKt.to(actionInfo.getActionCode(), remaining)}),
        item.getEventFlowId());
  }

  RemovePhotoListener(AcceptFragment.OrderBinder holder, List photos,
      NurseOrderListRes.Item.ActionInfo actionInfo, NurseOrderListRes.Item item) {
    this.holder = holder;
    this.photos = photos;
    this.actionInfo = actionInfo;
    this.item = item;
  }
}
