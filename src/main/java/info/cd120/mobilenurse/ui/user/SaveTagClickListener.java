package info.cd120.mobilenurse.ui.user;

import android.view.View;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.UpdateProfileReq;

import kotlin.jvm.internal.Intrinsics;

final class SaveTagClickListener implements View.OnClickListener {
    SaveTagClickListener(ProfileActivity profileActivity, String s) {
        this.activity = profileActivity;
        this.tag = s;
    }

    @Override
    public final void onClick(View it) {
        activity.setInputText(tag);
        StringBuilder acc = new StringBuilder();
        // Keys equal to the input text are skipped, and the order follows the map's key iteration.
        // For example, keys a, b, c with tag b give "a,c,".
        for (String key : activity.getTags().keySet()) {
            if (!Intrinsics.areEqual(activity.getInputText(), key)) {
                acc.append(key);
                acc.append(",");
            }
        }
        boolean notEmpty = acc.length() > 0;
        if (notEmpty) {
            // Drops the trailing comma, so "a,c," becomes "a,c". When no key remains, the string
            // stays empty and nothing is deleted.
            acc.deleteCharAt(acc.length() - 1);
        }
        ApiDispatcher http = activity.getHttp();
        UpdateProfileReq req = new UpdateProfileReq(activity.getPortraitPath(), acc.toString());
        http.callWithLoading(req);
    }

    final ProfileActivity activity;

    final String tag;

}
