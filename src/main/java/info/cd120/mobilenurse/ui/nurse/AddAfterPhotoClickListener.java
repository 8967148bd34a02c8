/*
 * This click handler adds an after-service photo to an order, allowing at most six photos.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.common.ToastHelper;

import java.util.List;

final class AddAfterPhotoClickListener
    implements View.OnClickListener {
  final NurseOrderListRes.Item item;

  final List photos;

  final AcceptFragment.OrderBinder holder;

  AddAfterPhotoClickListener(AcceptFragment.OrderBinder holder, List photos,
      NurseOrderListRes.Item item) {
    this.holder = holder;
    this.photos = photos;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    // When six or more photos are already present, only a toast appears and no dialog opens.
    if (photos.size() >= 6) {
      ToastHelper.showToast("只能上传6张照片");
    } else {
      // The action code and item are stored on the fragment before the picture dialog opens. This
      // lets the chosen picture be attributed to this order and this fixed action.
      holder.acceptFragment.setCurrentActionCode("nurse_picture_after");
      holder.acceptFragment.setCurrentItem(item);
      holder.acceptFragment.getPictureDialog().show();
    }
  }
}
