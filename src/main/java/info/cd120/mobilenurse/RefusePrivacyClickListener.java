/*
 * Exit button of the repeated privacy prompt. It finishes the splash activity without calling
 * navigateToMain, so initSdks isn't run and the first-launch flag stays as it was.
 */
package info.cd120.mobilenurse;

import android.content.DialogInterface;

final class RefusePrivacyClickListener implements DialogInterface.OnClickListener {
    final PrivacyDialogCallback parent;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        parent.activity.finish();
    }

    RefusePrivacyClickListener(PrivacyDialogCallback privacyDialogCallback) {
        this.parent = privacyDialogCallback;
    }
}
