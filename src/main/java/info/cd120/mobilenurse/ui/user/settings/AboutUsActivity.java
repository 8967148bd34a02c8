/*
 * Shows the about screen. It sets the title and a fixed version label, and wires two text views to
 * open web pages in GeneralWebActivity: one for the privacy terms and one for the user service
 * agreement in agreementUrl. Views are found through getViewCached, which keeps each findViewById
 * result by id.
 */
package info.cd120.mobilenurse.ui.user.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivityV2;
import info.cd120.mobilenurse.ui.GeneralWebActivity;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class AboutUsActivity extends BaseActivityV2 {

    private HashMap viewCache;

    private final String agreementUrl = "http://static.example/nursing/agreement/agreement.html";

    @SuppressWarnings("ConstantConditions")
    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("关于我们");

        //版本号
        ((TextView) getViewCached(R.id.version)).setText("v2.1.6");

        //隐私协议
        ((TextView) getViewCached(R.id.privacy)).setOnClickListener(view ->
                GeneralWebActivity.Companion.startWithUrl(getThis(), "https://static.example/nursing/agreement/privacy.html")
        );

        //《用户服务协议》
        ((TextView) getViewCached(R.id.userAgreementTv)).setOnClickListener(view ->
                GeneralWebActivity.Companion.startWithUrl(getThis(), agreementUrl)
        );
    }

    @Override
    public View getViewCached(int id) {
        if (viewCache == null)
            viewCache = new HashMap();

        View cache = (View) viewCache.get(id);
        // A lookup that finds no view stores null, so the map returns null again and the next call
        // for that id repeats findViewById.
        if (cache == null) {
            cache = findViewById(id);
            viewCache.put(id, cache);
        }
        return cache;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
