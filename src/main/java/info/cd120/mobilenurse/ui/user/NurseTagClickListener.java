/*
 * Opens the nurse tag dialog on ProfileActivity. While getTagAdapter is null, a click only sends a
 * dictionary query for NURSE_TAG and shows nothing. Once a dialog exists, each click shows it.
 */
package info.cd120.mobilenurse.ui.user;

import android.app.Dialog;
import android.view.View;

import info.cd120.mobilenurse.data.model.QueryDicReq;

final class NurseTagClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    NurseTagClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.getTagAdapter() == null) {
            this.activity.getHttp().call(new Object[]{new QueryDicReq("NURSE_TAG")});
        } else {
            Dialog tagDialog = this.activity.getTagAdapter();
            tagDialog.show();
        }
    }
}
