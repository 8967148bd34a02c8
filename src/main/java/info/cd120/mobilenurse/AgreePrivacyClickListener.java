/*
 * Handles the agree button of the alert that follows a declined privacy dialog. It does what
 * PrivacyDialogCallback.handleAgreeResult does on agreement: stores the offered version unless it
 * is -1, dismisses the privacy dialog and leaves the splash screen through navigateToMain.
 */
package info.cd120.mobilenurse;

import android.content.DialogInterface;

import info.cd120.mobilenurse.common.Prefs;

final class AgreePrivacyClickListener implements DialogInterface.OnClickListener {
    final PrivacyDialogCallback parent;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (parent.newVersion != -1) {
            // 版本号为 -1 时不保存
            SplashActivity splashActivity = parent.activity;
            String key = splashActivity.getPrivacyVersionKey();
            Prefs.putInt2(splashActivity, key, parent.newVersion);
        }
        parent.dialog.dismiss();
        parent.activity.navigateToMain();
    }

    AgreePrivacyClickListener(PrivacyDialogCallback privacyDialogCallback) {
        this.parent = privacyDialogCallback;
    }
}
