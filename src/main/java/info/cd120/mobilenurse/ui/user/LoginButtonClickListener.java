package info.cd120.mobilenurse.ui.user;

import android.view.View;

final class LoginButtonClickListener implements View.OnClickListener {

    LoginButtonClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        // Hands submission to the activity; the clicked view is not used.
        LoginActivity.access$submitLogin(activity);
    }

    final LoginActivity activity;

}
