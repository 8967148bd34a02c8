/*
 * Applies one page of the unaccepted-order list to the fragment's adapter. Page 1 replaces the
 * list, and a later page appends to it. Each item gets an absolute end time before it is added.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class OrderListResponseConsumer<T> implements Consumer<NurseOrderListRes> {
  final UnacceptFragment fragment;

  OrderListResponseConsumer(UnacceptFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(NurseOrderListRes nurseOrderListRes) {
    List<NurseOrderListRes.Item> itemList = nurseOrderListRes.getContent();
    if (itemList == null) {
      itemList = new ArrayList<>();
    }
    // The list is cleared even when page 1 comes back empty, which leaves an empty list.
    if (fragment.getPageIndex() == 1) {
      fragment.getAdapter().removeOrders();
    } else if (itemList.isEmpty()) {
      // No more pages: step the page index back
      UnacceptFragment fragment2 = fragment;
      // For example, a load-more for page 3 that returns nothing sets the index back to 2, so the
      // next load-more asks for page 3 again.
      fragment2.setPageIndex(fragment2.getPageIndex() - 1);
      return;
    }
    Iterator<NurseOrderListRes.Item> iterator = itemList.iterator();
    while (iterator.hasNext()) {
      NurseOrderListRes.Item item = iterator.next();
      // overTime is treated as seconds remaining. An overTime of 90 gives an end 90000 ms after
      // the device's current time.
      item.setEndTimestamp(item.getOverTime() * 1000 + System.currentTimeMillis());
    }
    fragment.getAdapter().addOrders(itemList);
  }
}
