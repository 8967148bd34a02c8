/*
 * Opens EditProfileActivity with the profile that ProfileBeanConsumer had when it built this
 * listener, using that consumer's host activity as the starting context.
 */
package info.cd120.mobilenurse.ui.user;

import android.view.View;

import info.cd120.mobilenurse.base.BaseActivityV2;
import info.cd120.mobilenurse.data.model.ProfileBean;

final class EditProfileClickListener implements View.OnClickListener {
    /**
     * Holds one received profile; a newer profile gets a new listener from ProfileBeanConsumer,
     * since this field is final.
     */
    final ProfileBean getProfileBean;
    final ProfileBeanConsumer consumer;

    EditProfileClickListener(ProfileBeanConsumer profileBeanConsumer, ProfileBean profileBean) {
        this.consumer = profileBeanConsumer;
        this.getProfileBean = profileBean;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity.Companion companion = EditProfileActivity.Companion;
        BaseActivityV2 activityContext = this.consumer.host;
        ProfileBean profileBean = this.getProfileBean;
        companion.start(activityContext, profileBean);
    }
}
