/*
 * Handles an SMS code response on the login screen. It turns the login button text white (-1) and
 * stores the response for submitLogin. For a positive expiry it also disables the get-code button
 * and starts a countdown, which LoginActivity keeps so it can cancel it.
 */
package info.cd120.mobilenurse.ui.user;

import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.GetSMSRes;

import io.reactivex.functions.Consumer;

final class SmsResponseConsumer<T> implements Consumer<GetSMSRes> {
    final LoginActivity activity;

    SmsResponseConsumer(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void accept(GetSMSRes getSMSRes) {
        ((TextView) this.activity._$_findCachedViewById(R.id.login_btn)).setTextColor(-1);
        LoginActivity.access$setSmsResponse$p(this.activity, getSMSRes);
        int n = getSMSRes.getExprieTime();
        if (n > 0) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.getcode);
            textView.setEnabled(false);
            // Example: an expiry of 60 gives a 60000 ms countdown that ticks every 1000 ms. Zero
            // or less leaves the button enabled and starts no timer.
            LoginActivity.access$setCountDownTimer$p(this.activity, new CodeCountDownTimer(this, n, 1000L * n, 1000L).start());
        }
    }
}
