/*
 * Starts the served-time countdown for a consult from its record info, storing the served count
 * and the timer on the chat activity.
 */
package info.cd120.mobilenurse.ui.consult;

import android.os.CountDownTimer;

import info.cd120.mobilenurse.data.model.ConsultListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConsultCountdownCallback extends Lambda implements Function0 {
    final ConsultListBean.RecordInfo recordInfo;
    final ConsultInfoConsumer consumer;

    ConsultCountdownCallback(ConsultInfoConsumer consultInfoConsumer, ConsultListBean.RecordInfo recordInfo) {
        super(0);
        this.consumer = consultInfoConsumer;
        this.recordInfo = recordInfo;
    }

    @Override
    public Object invoke() {
        startCountdown();
        return Unit.INSTANCE;
    }

    /**
     * Left serve time is in seconds and is turned into milliseconds, so 90 becomes 90000, with one
     * tick per second; a null record changes nothing.
     */
    public final void startCountdown() {
        if (this.recordInfo != null) {
            long diff = this.recordInfo.getLeftServTime() * 1000L;
            ConsultChattingActivity.setConsultedCount(this.consumer.consultActivity, this.recordInfo.getConsultedCurrentNum());
            // With zero or negative time left, only the count is stored and no timer is created.
            if (diff > 0) {
                // The same value serves as the timer's total duration and as its stored diff.
                ConsultChattingActivity.setCountDownTimer(this.consumer.consultActivity, new ConsultCountdownTimer(this, diff, diff, 1000L));
                CountDownTimer timer = ConsultChattingActivity.getCountDownTimer(this.consumer.consultActivity);
                timer.start();
            }
        }
    }
}
