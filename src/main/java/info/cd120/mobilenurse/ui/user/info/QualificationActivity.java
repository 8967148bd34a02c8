package info.cd120.mobilenurse.ui.user.info;

import android.os.Bundle;

import androidx.annotation.Nullable;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;

/**
 * 资质证书页面
 */
public final class QualificationActivity extends BaseActivity {
    /**
     * Layout id and title are the only per-screen settings; BaseActivity supplies the rest.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_qualification;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The title is set on every init call, and nothing else is configured here.
        setTitle("资质证书");
    }
}
