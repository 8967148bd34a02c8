/*
 * Receives the privacy dialog's result as a Kotlin Function1 and acts on it. Agreeing stores the
 * offered version (except -1), closes the dialog and moves on through navigateToMain. Declining
 * opens an alert that asks again. Its agree and exit buttons are AgreePrivacyClickListener and
 * RefusePrivacyClickListener, which share this object's activity, version and dialog.
 */
package info.cd120.mobilenurse;

import androidx.appcompat.app.AlertDialog;

import info.cd120.mobilenurse.common.Prefs;
import info.cd120.mobilenurse.ui.agreement.PrivacyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrivacyDialogCallback extends Lambda implements Function1 {

    @Override
    public Object invoke(Object v) {
        // The argument is unboxed to boolean, with true meaning the user agreed.
        this.handleAgreeResult((boolean) v);
        return Unit.INSTANCE;
    }

    public final void handleAgreeResult(boolean z) {
        if (z) {
            if (newVersion != -1) {
                // 版本号为 -1 时不保存
                SplashActivity splashActivity = activity;
                String key = splashActivity.getPrivacyVersionKey();
                Prefs.putInt2(splashActivity, key, newVersion);
            }
            dialog.dismiss();
            activity.navigateToMain();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("依据现行法规要求，使用华护通服务，需要同意隐私协议，我们将严格保护您的信息安全。");
            builder.setPositiveButton("同意协议", new AgreePrivacyClickListener(this));
            builder.setNegativeButton("退出", new RefusePrivacyClickListener(this));
            builder.show();
        }
    }

    final SplashActivity activity;
    /**
     * -1 marks a first-launch showing; on that path the version is stored separately by
     * PrivacyVersionSuccessConsumer.
     */
    final int newVersion;
    final PrivacyDialog dialog;

    PrivacyDialogCallback(SplashActivity splashActivity, int i, PrivacyDialog privacyDialog) {
        super(1);
        this.activity = splashActivity;
        this.newVersion = i;
        this.dialog = privacyDialog;
    }
}
