package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.data.model.ProfileBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProfileBeanInitializer extends Lambda<ProfileBean> implements Function0<ProfileBean> {
    ProfileBeanInitializer(EditProfileActivity editProfileActivity) {
        super(0);
        this.activity = editProfileActivity;
    }

    public final ProfileBean invoke() {
        // Reads the profile passed as extra "data"; the result is null when the intent has no such
        // extra.
        return (ProfileBean) activity.getIntent().getParcelableExtra("data");
    }

    final EditProfileActivity activity;

}
