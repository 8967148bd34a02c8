package info.cd120.mobilenurse.ui.user;

import android.os.CountDownTimer;
import android.widget.TextView;

import info.cd120.mobilenurse.R;

public final class CodeCountDownTimer extends CountDownTimer {
    CodeCountDownTimer(SmsResponseConsumer smsResponseConsumer, int i, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = smsResponseConsumer;
        this.index = i;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // When the view lookup returns null, the tick does nothing. The seconds come from integer
        // division, so 59,400 ms left shows 59.
        TextView getCode = (TextView) owner.activity._$_findCachedViewById(R.id.getcode);
        if (getCode != null)
            getCode.setText((millisUntilFinished / 1000L) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // The view is looked up twice, and each lookup is null-checked on its own before it is
        // used.
        TextView getCode = (TextView) owner.activity._$_findCachedViewById(R.id.getcode);
        if (getCode != null)
            getCode.setEnabled(true);
        TextView getCode2 = (TextView) owner.activity._$_findCachedViewById(R.id.getcode);
        if (getCode2 != null)
            getCode2.setText("发送验证码 >");
    }

    final SmsResponseConsumer owner;

    final int index;

}
