package info.cd120.mobilenurse.ui.user;

import android.view.View;
import android.widget.EditText;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.common.PhoneNumberValidator;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.GetSMSReq;

import kotlin.jvm.internal.Intrinsics;

final class GetCodeClickListener implements View.OnClickListener {

    GetCodeClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View it) {
        EditText editText = (EditText) activity._$_findCachedViewById(R.id.phone);
        // Throws if the phone field is not found in the activity's view cache.
        Intrinsics.checkExpressionValueIsNotNull(editText, "phone");
        String phone = editText.getText().toString();
        // An invalid number is refused with a toast from the validator, and no code is requested.
        if (!PhoneNumberValidator.isValid(phone))
            return;
        ApiDispatcher http = activity.getHttp();
        // The request carries the typed number, an app id and a fixed type string for account
        // login.
        GetSMSReq getSMSReq = new GetSMSReq(phone, "YOUR_APP_ID", "hht_account_login");
        // Uses call rather than callWithLoading, which the profile screens use, so no loading view
        // is requested from here.
        http.call(getSMSReq);
    }

    final LoginActivity activity;

}
