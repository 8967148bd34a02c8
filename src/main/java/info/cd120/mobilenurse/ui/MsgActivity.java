/*
 * Message screen that sets its title on init and keeps a per-activity view cache; its layout comes
 * from getLayoutId.
 */
package info.cd120.mobilenurse.ui;

import android.os.Bundle;
import android.view.View;

import info.cd120.mobilenurse.base.BaseActivityV2;

import java.util.HashMap;

public final class MsgActivity extends BaseActivityV2 {
    private HashMap<Integer, View> viewCache;

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("消息");
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing view is cached as null and looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return 2131493026;
    }
}
