package info.cd120.mobilenurse.ui.user.info;

import android.os.Bundle;

import androidx.annotation.Nullable;

import info.cd120.mobilenurse.base.BaseActivity;

/**
 * 补充资料页面
 */
public final class ReplenishActivity extends BaseActivity {
    /**
     * Layout id and title are the only per-screen settings; BaseActivity supplies the rest.
     */
    @Override
    public int getLayoutId() {
        return 2131427479;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title is set on every initView call, and nothing else is configured here.
        setTitle("补充资料");
    }
}
