/*
 * This delete handler for the after-service photo grid drops the photo at the tapped index. It
 * then submits the remaining list as the order's after-service pictures.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.view.ImageGridView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

final class RemoveAfterPhotoListener
    implements ImageGridView.DeleteListener {
  final NurseOrderListRes.Item item;

  final List photos;

  final AcceptFragment.OrderBinder holder;

  @Override
  public void onItemDelete(int index) {
    // The handler works on a copy and leaves the captured list untouched. An index outside the
    // list throws from remove.
    ArrayList remaining = new ArrayList(photos);
    remaining.remove(index);
    holder.acceptFragment.setCurrentActionCode("nurse_picture_after");
    holder.acceptFragment.setCurrentItem(item);
    holder.acceptFragment.setPictures(remaining);
    // The map holds a single entry whose key equals the action code and whose value is the
    // shortened list. It is sent under the order's event flow id.
    holder.acceptFragment.submitAction("nurse_picture_after",
        MapsKt.mapOf(new Pair[]{TuplesKt.to("nurse_picture_after", remaining)}),
        item.getEventFlowId());
  }

  RemoveAfterPhotoListener(AcceptFragment.OrderBinder holder, List photos,
      NurseOrderListRes.Item item) {
    this.holder = holder;
    this.photos = photos;
    this.item = item;
  }
}
