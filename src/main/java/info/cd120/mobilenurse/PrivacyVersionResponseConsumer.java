/*
 * Decides, on launches after the first, whether the privacy dialog must be shown again. It first
 * cancels the 3-second skip runnable. It then moves to the main screen unless the reply has code
 * "1" and a server version newer than the stored one.
 */
package info.cd120.mobilenurse;

import android.os.Handler;

import info.cd120.mobilenurse.common.Prefs;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryPrivacyVersionRes;

import io.reactivex.functions.Consumer;

final class PrivacyVersionResponseConsumer<T> implements Consumer<BaseResponse<QueryPrivacyVersionRes>> {
    PrivacyVersionResponseConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(BaseResponse<QueryPrivacyVersionRes> response) {
        SplashActivity splashActivity = activity;
        Handler handler = splashActivity.getMHandler();
        Runnable runnable = activity.getMSplashRunnable();
        handler.removeCallbacks(runnable);
        // Any code other than "1" counts as failure and skips the version comparison.
        boolean isSuccess = "1".equals(response.getCode());
        if (!isSuccess) {
            activity.navigateToMain();
            return;
        }
        int version = 0;
        try {
            String privacyVersionKey = activity.getPrivacyVersionKey();
            version = Prefs.getInt2(activity, privacyVersionKey, 0);

            QueryPrivacyVersionRes res = response.getData();
            String str = res.getTextContent();
            int newVersion = Integer.parseInt(str);

            // Example: stored 2 and server text "3" give 3 > 2, so the dialog shows with 3. Text
            // "2" navigates on, and unparsable text is caught and navigates too. With nothing
            // stored the base is 0.
            if (newVersion > version) {
                activity.showPrivacyDialogWithVersion(newVersion);
            } else {
                activity.navigateToMain();
            }
        } catch (Exception e) {
            activity.navigateToMain();
        }
    }


    final SplashActivity activity;
}
