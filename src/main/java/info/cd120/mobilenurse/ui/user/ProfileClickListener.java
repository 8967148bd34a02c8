/*
 * Starts ProfileActivity from the user fragment, using the fragment's activity as the Intent
 * context.
 */
package info.cd120.mobilenurse.ui.user;

import android.content.Intent;
import android.view.View;

final class ProfileClickListener implements View.OnClickListener {
    final UserFragment host;

    ProfileClickListener(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.startActivity(new Intent(this.host.getActivity(), ProfileActivity.class));
    }
}
