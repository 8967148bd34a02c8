/*
 * Counts down for an AlarmDialog, writing the remaining whole seconds into the dialog's countdown
 * text. When the count ends, it closes the dialog and runs the dialog's callback.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.os.CountDownTimer;
import android.widget.TextView;

import info.cd120.mobilenurse.R;

public final class AlarmCountdownTimer extends CountDownTimer {
    final AlarmTimerFactory owner;

    @Override
    public void onFinish() {
        // The dialog is dismissed first, so the callback runs with the dialog already closed.
        this.owner.dialog.dismiss();
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.owner.dialog.getCallback();
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView timerView = (TextView) this.owner.dialog.findViewById(R.id.countdown);
        if (timerView != null) {
            // Integer division truncates, so 6400 ms remaining shows 6.
            timerView.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    AlarmCountdownTimer(AlarmTimerFactory owner, long millisInFuture, long countDown) {
        super(millisInFuture, countDown);
        this.owner = owner;
    }
}
