/*
 * Fills ProfileActivity from a received profile: the portrait, one tag view per comma-separated
 * tag, and a status label. It also sets a click handler on the profile row that opens the editor
 * with this same profile.
 */
package info.cd120.mobilenurse.ui.user;

import android.widget.LinearLayout;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.ProfileBean;

import io.reactivex.functions.Consumer;


final class ProfileBeanConsumer<T> implements Consumer<ProfileBean> {
    final ProfileActivity host;

    ProfileBeanConsumer(ProfileActivity profileActivity) {
        this.host = profileActivity;
    }

    @Override
    public final void accept(ProfileBean profileBean) {
        ProfileActivity profileActivity = this.host;
        profileActivity.applyPortrait(profileBean.getPortrait(), false);
        CharSequence tag = profileBean.getTag();
        boolean z = false;
        // A null or empty tag string adds no tag views. Example: "A,B" adds A and B, while "A,,B"
        // also adds an empty tag between them, because split keeps inner empty strings.
        if (tag == null || tag.length() == 0) {
            z = true;
        }
        if (!z) {
            String tagText = profileBean.getTag();
            for (String item : tagText.split(",")) {
                this.host.addTagView(item);
            }
        }
        TextView textView = (TextView) this.host._$_findCachedViewById(R.id.status);
        String statusText;
        // Status 1 shows completed, 2 not completed and 3 under review; every other value,
        // including 0, shows review failed.
        switch (profileBean.getStatus()) {
            case 1:
                statusText = "已完善";
                break;
            case 2:
                statusText = "未完善";
                break;
            case 3:
                statusText = "审核中";
                break;
            default:
                statusText = "审核不通过";
                break;
        }
        textView.setText(statusText);
        ((LinearLayout) this.host._$_findCachedViewById(R.id.profile_ll)).setOnClickListener(new EditProfileClickListener(this, profileBean));
    }
}
