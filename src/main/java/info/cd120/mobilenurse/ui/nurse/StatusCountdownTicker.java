/*
 * This countdown is bound to one list row and built on the app's own timer class. On each tick it
 * writes the order's status text and the remaining time.
 */
package info.cd120.mobilenurse.ui.nurse;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.common.CountdownTimer;
import info.cd120.utils.DateUtils;

public final class StatusCountdownTicker
    extends CountdownTimer {
  final NurseOrderListRes.Item item;

  final BaseViewHolder callback;

  final long startTime;

  @Override
  public void onTick(long millisUntilFinished) {
    BaseViewHolder holder = this.callback;
    StringBuilder text = new StringBuilder();
    text.append(this.item.getStatusDesc());
    text.append("  ");
    // Integer division drops partial seconds, so 1,999 ms shows as 1 second.
    text.append(DateUtils.formatDuration(millisUntilFinished / 1000L));
    holder.setText(R.id.order_type_status, text.toString());
  }

  StatusCountdownTicker(BaseViewHolder callback, NurseOrderListRes.Item item, long startTime,
      long current, long interval) {
    // The current and interval values go to the base timer, while startTime is only stored in this
    // class.
    super(current, interval);
    this.callback = callback;
    this.item = item;
    this.startTime = startTime;
  }
}
