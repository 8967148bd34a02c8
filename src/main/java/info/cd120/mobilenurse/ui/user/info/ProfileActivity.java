package info.cd120.mobilenurse.ui.user.info;

import android.os.Bundle;

import androidx.annotation.Nullable;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;

/**
 * 个人资料页
 */
public final class ProfileActivity extends BaseActivity {
    /**
     * Layout id and title are the only per-screen settings; BaseActivity supplies the rest.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_info_profile;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The title is set on every init call, and nothing else is configured here.
        setTitle("个人资料");
    }
}
