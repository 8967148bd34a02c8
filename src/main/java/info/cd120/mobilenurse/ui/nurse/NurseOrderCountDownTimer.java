/*
 * Drives the countdown shown on one row of unaccepted orders. On each tick it writes the remaining
 * time as mm:ss, either into the service view with an auto-accept suffix or into the accept
 * button. When time runs out it removes the order from the list adapter.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.os.CountDownTimer;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;

public final class NurseOrderCountDownTimer extends CountDownTimer {
  final boolean autoAccept;

  final com.zhy.adapter.recyclerview.base.ViewHolder holder;

  final UnacceptFragment.ListAdapter adapter;

  final NurseOrderListRes.Item order;

  NurseOrderCountDownTimer(boolean autoAccept, com.zhy.adapter.recyclerview.base.ViewHolder holder, UnacceptFragment.ListAdapter adapter, NurseOrderListRes.Item order, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.autoAccept = autoAccept;
    this.holder = holder;
    this.adapter = adapter;
    this.order = order;
  }

  @Override
  public void onFinish() {
    // This runs in both modes, so an expired order always leaves the list.
    this.adapter.removeOrder(this.order);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Example: 125000 ms gives min 2 and sec 5, which shows as "02:05". Minutes are not capped at
    // 59, so 3600000 ms shows as "60:00".
    long min = millisUntilFinished / (long)1000 / (long)60;
    long sec = millisUntilFinished / (long)1000 % (long)60;
    StringBuilder builder = new StringBuilder().append(min < (long)10 ? "0" + min : String.valueOf(min)).append(':').append(sec < (long)10 ? "0" + sec : String.valueOf(sec));
    com.zhy.adapter.recyclerview.base.ViewHolder viewHolder;
    int viewId;
    // The fixed auto-accept suffix is added only in auto-accept mode, and that text goes to a
    // different view than the plain countdown.
    builder = this.autoAccept ? builder.append("后自动接单") : builder;
    if (this.autoAccept) {
      viewHolder = this.holder;
      viewId = R.id.service;
    } else {
      viewHolder = this.holder;
      viewId = R.id.accept;
    }
    viewHolder.setText(viewId, builder.toString());
  }
}
