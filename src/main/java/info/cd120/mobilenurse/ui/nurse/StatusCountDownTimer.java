/*
 * This Android countdown is bound to one list row. On each tick it shows the order's status text
 * followed by the remaining time, and when it finishes it shows the status text alone.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.os.CountDownTimer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.utils.DateUtils;

public final class StatusCountDownTimer
    extends CountDownTimer {
  final NurseOrderListRes.Item item;

  final BaseViewHolder callback;

  @Override
  public void onFinish() {
    this.callback.setText(R.id.order_type_status, this.item.getStatusDesc());
  }

  @Override
  public void onTick(long millisUntilFinished) {
    BaseViewHolder holder = this.callback;
    StringBuilder text = new StringBuilder();
    text.append(this.item.getStatusDesc());
    text.append("  ");
    // Milliseconds are cut down to whole seconds before formatting. For example, 65,900 ms is
    // formatted as 65 seconds.
    text.append(DateUtils.formatDuration(millisUntilFinished / 1000L));
    holder.setText(R.id.order_type_status, text.toString());
  }

  StatusCountDownTimer(BaseViewHolder callback, NurseOrderListRes.Item item, long millisInFuture,
      long countDownInterval) {
    // The total and the tick interval go straight to CountDownTimer, and the caller still has to
    // start the timer.
    super(millisInFuture, countDownInterval);
    this.callback = callback;
    this.item = item;
  }
}
