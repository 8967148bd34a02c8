/*
 * Starts MsgActivity from the user fragment. The fragment's activity is the Intent context, so the
 * fragment must be attached when clicked.
 */
package info.cd120.mobilenurse.ui.user;

import android.content.Intent;
import android.view.View;

import info.cd120.mobilenurse.ui.MsgActivity;

final class MsgClickListener implements View.OnClickListener {
    final UserFragment host;

    MsgClickListener(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.startActivity(new Intent(this.host.getActivity(), MsgActivity.class));
    }
}
