/*
 * Opens the user agreement web page in GeneralWebActivity when the agreement text on the login
 * screen is tapped, getting the context through LoginActivity's static bridge.
 */
package info.cd120.mobilenurse.ui.user;

import android.view.View;

import info.cd120.mobilenurse.ui.GeneralWebActivity;

final class AgreementClickListener implements View.OnClickListener {
    final LoginActivity activity;

    AgreementClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        GeneralWebActivity.Companion.startWithUrl(LoginActivity.access$getThis(this.activity), "https://agreements.example/nursing/agreement/user.html");
    }
}
