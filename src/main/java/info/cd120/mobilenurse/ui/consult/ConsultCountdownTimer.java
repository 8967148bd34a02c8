/*
 * Rewrites the consult screen's hint every second with the time left and the served count against
 * the record's total.
 */
package info.cd120.mobilenurse.ui.consult;

import android.os.CountDownTimer;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.network.DateUtil;

public final class ConsultCountdownTimer extends CountDownTimer {
    final ConsultCountdownCallback callback;
    final long diff;

    ConsultCountdownTimer(ConsultCountdownCallback consultCountdownCallback, long diff, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = consultCountdownCallback;
        this.diff = diff;
    }

    /**
     * Nothing is done at the end, so the hint keeps the last text written by onTick.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("还剩余");
        // Milliseconds are cut down to whole seconds before formatting, so 65400 becomes 65.
        stringBuilder.append(DateUtil.formatDuration(millisUntilFinished / 1000));
        stringBuilder.append('(');
        // Read from the activity on every tick, so a count stored there shows up on the next tick.
        stringBuilder.append(ConsultChattingActivity.getConsultedCount(this.callback.consumer.consultActivity));
        stringBuilder.append('/');
        stringBuilder.append(this.callback.recordInfo.getConsultedTotalNum());
        stringBuilder.append(')');
        String time = stringBuilder.toString();
        TextView textView = (TextView) this.callback.consumer.consultActivity._$_findCachedViewById(R.id.hint);
        textView.setText(time);
    }
}
