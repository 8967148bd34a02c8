/*
 * Confirms the tag dialog: it closes the dialog, then sends a profile update with a loading
 * indicator, carrying the activity's portrait path and the selected tags joined by commas.
 */
package info.cd120.mobilenurse.ui.user;

import android.view.View;

import info.cd120.mobilenurse.data.model.UpdateProfileReq;

import android.text.TextUtils;

final class ProfileSaveListener implements View.OnClickListener {
    final ProfileActivity.TagSelectDialog dialog;

    ProfileSaveListener(ProfileActivity.TagSelectDialog tagSelectDialog) {
        this.dialog = tagSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Example: selected tags A and B are sent as "A,B", the format ProfileBeanConsumer splits.
        // No selection sends an empty string.
        this.dialog.getProfileActivity().getHttp().callWithLoading(new Object[]{new UpdateProfileReq(this.dialog.getProfileActivity().getPortraitPath(),
                TextUtils.join(",", this.dialog.getSelected()))});
    }
}
