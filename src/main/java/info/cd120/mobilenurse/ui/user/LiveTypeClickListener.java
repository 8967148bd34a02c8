/*
 * Opens LiveTypeChooseActivity from the user fragment with the boolean extra "isToLive" set to
 * true. getActivity supplies the Intent context, so the fragment must be attached.
 */
package info.cd120.mobilenurse.ui.user;

import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.xiaozhibo.login.LiveTypeChooseActivity;

final class LiveTypeClickListener implements View.OnClickListener {
    final UserFragment host;

    LiveTypeClickListener(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.host.getActivity(), LiveTypeChooseActivity.class);
        intent.putExtra("isToLive", true);
        this.host.startActivity(intent);
    }
}
