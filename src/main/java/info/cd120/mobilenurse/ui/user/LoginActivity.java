/*
 * Login screen for a phone number and an SMS code. init binds the agreement link, the agreement
 * tick, the login button and the get-code button, subscribes to login and SMS responses from the
 * shared HTTP dispatcher, and prefills the phone field with the stored account number. A
 * GetSMSRes, stored by SmsResponseConsumer, must arrive before submitLogin sends anything, and its
 * auth key goes into the login request. Listener classes in this package reach private state
 * through the static access$ bridges.
 */
package info.cd120.mobilenurse.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.annotation.LoginPage;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.common.DeviceUtils;
import info.cd120.mobilenurse.common.LoginTracker;
import info.cd120.mobilenurse.common.PhoneNumberValidator;
import info.cd120.mobilenurse.common.Prefs;
import info.cd120.mobilenurse.common.StatusBarUtils;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.GetSMSRes;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.SMSLoginReq;
import info.cd120.mobilenurse.view.FontIconView;

import java.util.HashMap;

@LoginPage
public final class LoginActivity extends BaseActivity {
    /**
     * Countdown for the get-code button; SmsResponseConsumer sets it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Latest SMS response; while it is null, submitLogin refuses to log in.
     */
    private GetSMSRes smsResponse;
    private HashMap _$_findViewCache;

    /**
     * Static bridges let this package's listener classes call getThis, set the private fields and
     * run submitLogin.
     */
    public static final BaseActivity access$getThis(LoginActivity activity) {
        return activity.getThis();
    }

    public static final void access$setCountDownTimer$p(LoginActivity activity, CountDownTimer countDownTimer) {
        activity.countDownTimer = countDownTimer;
    }

    public static final void access$setSmsResponse$p(LoginActivity activity, GetSMSRes smsResponse) {
        activity.smsResponse = smsResponse;
    }

    public static final void access$submitLogin(LoginActivity activity) {
        activity.submitLogin();
    }

    private final void bindClickListeners() {
        ((TextView) _$_findCachedViewById(R.id.service)).setOnClickListener(new AgreementClickListener(this));
        ((FontIconView) _$_findCachedViewById(R.id.cb)).setOnClickListener(new CheckBoxToggleListener(this));
    }

    private final void submitLogin() {
        EditText editText = (EditText) _$_findCachedViewById(R.id.phone);
        String string2 = editText.getText().toString();
        // An invalid phone number is refused (PhoneNumberValidator shows the toast).
        if (!PhoneNumberValidator.isValid(string2)) {
            return;
        }
        EditText codeText = (EditText) _$_findCachedViewById(R.id.code);
        Editable editable = codeText.getText();
        String code;
        // Missing text falls back to an empty code, which then takes the wrong-code branch below.
        if (editable == null || (code = editable.toString()) == null) {
            code = "";
        }
        // Both an earlier SMS response and a non-empty code are required; if either is missing,
        // the user gets the "enter the correct verification code" toast.
        if (this.smsResponse != null && code.length() != 0) {
            TextView fontIconView = (FontIconView) _$_findCachedViewById(R.id.cb);
            Object object = fontIconView.getTag();
            Boolean bl = (Boolean) (!(object instanceof Boolean) ? null : object);
            // Only an explicit true tag (ticked) lets the login go on; a missing tag is unticked,
            // matching CheckBoxToggleListener's default.
            if (bl == null || !bl.booleanValue()) {
                this.showToast("请勾选服务协议");
                return;
            }
            ApiDispatcher http = this.getHttp();
            Object[] os = new Object[1];
            GetSMSRes response = this.smsResponse;
            // The request carries the phone, the code, the SMS auth key, the device info and the
            // stored deviceId, with a fixed fallback when none is saved. The reply goes to the
            // LoginRes subscription made in init.
            SMSLoginReq sMSLoginReq = new SMSLoginReq(string2, code, response != null ? response.getAuthKey() : null,
                    DeviceUtils.getDeviceInfo(this.getThis()), Prefs.getString2(this.getThis(), "deviceId", "testDeviceId"));
            os[0] = sMSLoginReq;
            http.call(os);
            // Tracking runs as soon as the request is sent, before any reply.
            LoginTracker.track(this.getThis());
            return;
        }
        this.showToast("请输入正确的验证码");
    }

    @Override
    public void init(Bundle bundle) {
        StatusBarUtils.setTransparent(this);
        this.bindClickListeners();
        ((TextView) this._$_findCachedViewById(R.id.login_btn)).setOnClickListener(new LoginButtonClickListener(this));
        ((TextView) this._$_findCachedViewById(R.id.getcode)).setOnClickListener(new GetCodeClickListener(this));
        // Each LoginRes or GetSMSRes later published by this dispatcher goes to the matching
        // consumer.
        this.getHttp().observe(LoginRes.class).subscribe(new LoginSuccessConsumer(this));
        this.getHttp().observe(GetSMSRes.class).subscribe(new SmsResponseConsumer(this));
        String string2 = UserSession.INSTANCE.getLoginInfo().getAccountNo();
        ((EditText) this._$_findCachedViewById(R.id.phone)).setText(string2);
        // The cursor moves to the end only when an account number was filled in.
        boolean bl = string2 == null || string2.length() == 0;
        if (!bl) {
            ((EditText) this._$_findCachedViewById(R.id.phone)).setSelection(string2.length());
        }
    }

    /**
     * Each id is looked up once with findViewById and then served from the map. A null result is
     * stored too, but because get returns null it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(n);
        if (view == null) {
            view = this.findViewById(n);
            this._$_findViewCache.put(n, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return 2131493021;
    }

    /**
     * Does nothing in production. Otherwise it opens a dialog that lists the environments and
     * shows the current one in its title. EnvironmentChooseListener applies the choice.
     */
    public final void changeConfig(View v) {
        if (AppConfig.isProduction()) {
            return;
        }
        short s = (short) AppConfig.getEnvironment(this.getThis());
        // Code 0 is labelled test, 1 pre-release, and any other value production.
        String string2 = s != 0 ? (s != 1 ? "正式" : "预发布") : "测试";
        String[] stringArray = new String[]{"测试", "预发布", "正式", "HHTAPP", "HHTTEST"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getThis());
        builder.setTitle("当前环境：" + string2);
        builder.setItems(stringArray, new EnvironmentChooseListener(this, stringArray));
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, so it does not keep ticking after the screen is
        // destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
}
