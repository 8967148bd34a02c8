/*
 * Wraps a click listener and drops any click that arrives within 300 ms of the last forwarded one.
 */
package info.cd120.mobilenurse.common;

import android.view.View;

public class ThrottledClickListener implements View.OnClickListener {

    private View.OnClickListener listener;
    private long lastClickTime;

    public ThrottledClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: with the last forwarded click at 1000, a click at 1250 is ignored and one at
        // 1301 passes. lastClickTime starts at 0, so the first click always passes.
        if (timeD > 300) {
            listener.onClick(v);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
