/*
 * Starts SettingActivity from the user fragment, with the fragment's activity as the Intent
 * context, so the fragment must be attached.
 */
package info.cd120.mobilenurse.ui.user;

import android.content.Intent;
import android.view.View;

import info.cd120.mobilenurse.ui.user.settings.SettingActivity;

final class SettingClickListener implements View.OnClickListener {
    final UserFragment host;

    SettingClickListener(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.startActivity(new Intent(this.host.getActivity(), SettingActivity.class));
    }
}
