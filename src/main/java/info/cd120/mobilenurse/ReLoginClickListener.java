/*
 * Dialog button handler, shared through instance, that opens the login screen;
 * UserSession.handleLoginExpired puts it on its expiry dialog.
 */
package info.cd120.mobilenurse;

import android.content.DialogInterface;

final class ReLoginClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserSession userSession = UserSession.INSTANCE;
        userSession.openLoginActivity();
    }

    public static final ReLoginClickListener instance = new ReLoginClickListener();
}
