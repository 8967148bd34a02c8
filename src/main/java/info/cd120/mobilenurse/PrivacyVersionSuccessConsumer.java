/*
 * On first launch, stores the server's privacy version while the dialog is already open, so later
 * launches compare against it; a reply without code "1" stores nothing.
 */
package info.cd120.mobilenurse;

import info.cd120.mobilenurse.common.Prefs;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryPrivacyVersionRes;

import io.reactivex.functions.Consumer;

final class PrivacyVersionSuccessConsumer<T> implements Consumer<BaseResponse<QueryPrivacyVersionRes>> {
    PrivacyVersionSuccessConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(BaseResponse<QueryPrivacyVersionRes> it) {
        boolean isSuccess = "1".equals(it.getCode());
        if (!isSuccess) {
            return;
        }
        QueryPrivacyVersionRes data = it.getData();
        String textVersion = data.getTextContent();
        // The text must be an integer; the value saved here is what PrivacyVersionResponseConsumer
        // later reads as the stored version.
        int version = Integer.parseInt(textVersion);

        // 记住现在的版本号
        SplashActivity splashActivity = activity;
        String key = splashActivity.getPrivacyVersionKey();
        Prefs.putInt2(splashActivity, key, version);
    }


    final SplashActivity activity;
}
