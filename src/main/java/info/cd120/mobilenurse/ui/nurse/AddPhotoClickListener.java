/*
 * This click handler adds a photo under one of an order's actions. It takes the action code from
 * that action's info rather than using a fixed code.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.common.ToastHelper;

import java.util.List;

final class AddPhotoClickListener
    implements View.OnClickListener {
  final NurseOrderListRes.Item item;

  final List photos;

  final NurseOrderListRes.Item.ActionInfo actionInfo;

  final AcceptFragment.OrderBinder holder;

  AddPhotoClickListener(AcceptFragment.OrderBinder holder, List photos,
      NurseOrderListRes.Item.ActionInfo actionInfo, NurseOrderListRes.Item item) {
    this.holder = holder;
    this.photos = photos;
    this.actionInfo = actionInfo;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    // The limit is checked against the photo list captured when the listener was built. Six or
    // more entries block further adds with a toast.
    if (photos.size() >= 6) {
      ToastHelper.showToast("只能上传6张照片");
    } else {
      // The fragment keeps a single current action and item. Setting both before the dialog shows
      // ties the dialog's result to this row.
      holder.acceptFragment.setCurrentActionCode(actionInfo.getActionCode());
      holder.acceptFragment.setCurrentItem(item);
      holder.acceptFragment.getPictureDialog().show();
    }
  }
}
