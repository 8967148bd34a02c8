/*
 * Stand-in for the Tencent xiaozhibo live module (com.tencent.qcloud.xiaozhibo, not served by
 * Maven Central; its LiteAV player is Android-native only): the live player, a plain Activity
 * showing a plain view.
 */
package com.tencent.qcloud.xiaozhibo.audience;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TCAudienceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
