package info.cd120.mobilenurse.ui.user;

import android.view.View;

import info.cd120.mobilenurse.ui.user.settings.SettingActivity;

/**
 * Opens the settings screen from the user fragment.
 */
final class SettingClickListener implements View.OnClickListener {
    final UserFragment host;

    SettingClickListener(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void onClick(View view) {
        UserFragment.startActivity3(this.host, SettingActivity.class);
    }
}
