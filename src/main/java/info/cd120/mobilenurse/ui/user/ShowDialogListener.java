/*
 * Shows the picture dialog that ProfileActivity returns from getPictureDialog each time the bound
 * view is clicked.
 */
package info.cd120.mobilenurse.ui.user;

import android.view.View;

final class ShowDialogListener implements View.OnClickListener {
    final ProfileActivity activity;

    ShowDialogListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getPictureDialog().show();
    }
}
