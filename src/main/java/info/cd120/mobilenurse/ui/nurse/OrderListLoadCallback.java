/*
 * This callback handles one page of the order list response. It resets or appends the fragment's
 * items and plays the empty animation when the list is empty. It then sets countdown end times for
 * orders by status and refreshes the adapter. Page 1 replaces the list, while later pages append,
 * or undo the load-more page increment when they come back empty.
 */
package info.cd120.mobilenurse.ui.nurse;

import com.airbnb.lottie.LottieAnimationView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.utils.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class OrderListLoadCallback<T>
    implements Consumer<NurseOrderListRes> {
  final AcceptFragment owner;

  @Override
  public final void accept(NurseOrderListRes it) {
    List<NurseOrderListRes.Item> content = it.getContent();
    // A null content list is treated as an empty page.
    if (content == null) {
      content = new ArrayList<>();
    }
    // Page 1 clears the list even when the response is empty, so a refresh with no orders ends on
    // an empty list with the animation playing.
    if (owner.getPage() == 1) {
      owner.getAdapter().clearItems();
    } else if (content.isEmpty()) {
      // no more pages: step the page index back
      AcceptFragment fragment = owner;
      fragment.setPage(fragment.getPage() - 1);
      return;
    }
    owner.getItems().addAll(content);
    if (owner.getItems().isEmpty()) {
      ((LottieAnimationView)owner.requireView().findViewById(R.id.animation_view)).playAnimation();
    }

    // Only Item entries receive end times, so anything else in the list is skipped.
    List<NurseOrderListRes.Item> orders = new ArrayList<>();
    for (Object element : owner.getItems()) {
      if (element instanceof NurseOrderListRes.Item) {
        orders.add((NurseOrderListRes.Item)element);
      }
    }

    for (NurseOrderListRes.Item order : orders) {
      int status = order.getStatus();
      // For status 2, the end time is the service date moved onto the local clock. For status 4,
      // it is the current time, so no time remains. Other statuses keep their existing value.
      if (status == 2) {
        NurseOrderListRes.Item.CreateTaskDataBean taskData = order.getCreateTaskData();
        String serviceDate;
        if (taskData == null || (serviceDate = taskData.getServiceDate()) == null) {
          serviceDate = "";
        }
        if (serviceDate.length() > 0) {
          try {
            Date date = DateUtils.dateTimeFormat.parse(serviceDate);
            long serviceTime = date.getTime();
            String serverTime = order.getServerTime();
            // A missing server time counts as 0, which makes the remaining time the raw service
            // epoch time.
            if (serverTime == null) {
              serverTime = "0";
            }
            // remaining time until the service date on the server clock, moved onto the local clock
            order.setEndTimestamp(RangesKt.coerceAtLeast(serviceTime - Long.parseLong(serverTime), 0L)
                + System.currentTimeMillis());
          } catch (Exception ignored) {
            // an unparsable date leaves the end time as it was
          }
        }
      } else if (status == 4) {
        order.setEndTimestamp(System.currentTimeMillis());
      }
    }

    owner.getAdapter().refreshItems();
  }

  OrderListLoadCallback(AcceptFragment owner) {
    this.owner = owner;
  }
}
