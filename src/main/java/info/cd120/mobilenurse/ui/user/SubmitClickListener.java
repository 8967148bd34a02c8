package info.cd120.mobilenurse.ui.user;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    SubmitClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View it) {
        // Hands submission to the activity; the clicked view is not used.
        activity.submit();
    }

    final EditProfileActivity activity;

}
