/*
 * Runs the settings screen. It shows the combined cache size, clears the caches after
 * confirmation, opens the about, consult settings and password screens, and logs out after
 * confirmation. updateCacheSize runs at start and again after clearing, so the label follows the
 * result, and every handler finds its view through getViewCached.
 */
package info.cd120.mobilenurse.ui.user.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.base.BaseActivityV2;
import info.cd120.utils.DialogUtils;
import info.cd120.utils.FileUtils;
import info.cd120.utils.image.ImageLoader;

import java.io.File;
import java.util.HashMap;

@SuppressWarnings("unused")
public final class SettingActivity extends BaseActivityV2 {

    private HashMap viewCache;

    private void updateCacheSize() {
        final long externalCacheSize = FileUtils.getDirSize(new File(FileUtils.getCacheDirectory(getThis())));
        final long imageCacheSize = ImageLoader.instance.getCacheSize(getThis());
        // Both sizes are longs, so their sum is kept in a long; for example, 3,000 and 2,000 bytes
        // give 5,000 before formatFileSize turns it into text.
        final long cacheSize = externalCacheSize + imageCacheSize;

        ((TextView) getViewCached(R.id.cache)).setText(FileUtils.formatFileSize(cacheSize));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("设置");

        //查询缓存大小
        updateCacheSize();

        //清除缓存
        ((ConstraintLayout) getViewCached(R.id.clear_root)).setOnClickListener(view ->
                DialogUtils.showConfirmDialog(getThis(), "是否清除缓存？", (dialog, which) -> {
                            //清除图片缓存
                            ImageLoader.instance.clearCache(getThis());
                            //清除缓存目录
                            FileUtils.deleteRecursively(new File(FileUtils.getCacheDirectory(getThis())));

                            //刷新缓存大小
                            updateCacheSize();

                            // This is shown after the size refresh, so the label already shows the
                            // cleared size when the message appears.
                            DialogUtils.showMessage(getThis(), "清除缓存成功");
                        },
                        null, true)
        );

        //关于我们
        ((ConstraintLayout) getViewCached(R.id.aboutus)).setOnClickListener(view -> navigate(AboutUsActivity.class));

        //在线咨询设置
        getViewCached(R.id.consult).setOnClickListener(view -> navigate(ConsultSettingActivity.class));

        //修改密码
        getViewCached(R.id.modify).setOnClickListener(view -> navigate(ModifyPwdActivity.class));

        //退出登录
        ((TextView) getViewCached(R.id.logout)).setOnClickListener(view ->
                DialogUtils.showConfirmDialog(getThis(), "是否退出登录？", (dialog, which) ->
                                UserSession.INSTANCE.clearDataAndLogout(),
                        null, true)
        );
    }

    @Override
    public View getViewCached(int id) {
        if (viewCache == null)
            viewCache = new HashMap();

        View cache = (View) viewCache.get(id);
        // Views are kept per id, but a missing view is not remembered and is looked up again on
        // each call.
        if (cache == null) {
            cache = findViewById(id);
            viewCache.put(id, cache);
        }
        return cache;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
