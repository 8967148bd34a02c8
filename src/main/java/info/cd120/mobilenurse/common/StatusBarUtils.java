package info.cd120.mobilenurse.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a transparent bar that the layout draws under (from Lollipop), and dark or
 * light bar icons (from Marshmallow).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Whether the status bar can be made transparent, so the layout reaches under it. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isTranslucentSupported() {
        return isSupported();
    }

    public static boolean isImmersiveSupported() {
        return isSupported();
    }

    public static boolean isImmersive() {
        return isSupported();
    }

    /** The status bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Makes the status bar transparent and lets the content draw under it. */
    public static void transparentStatusBar(Activity activity) {
        if (!isSupported()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void transparent(Activity activity) {
        transparentStatusBar(activity);
    }

    public static void setTransparent(Activity activity) {
        transparentStatusBar(activity);
    }

    public static void setTranslucent(Activity activity) {
        transparentStatusBar(activity);
    }

    /** Transparent status bar with dark (true) or light (false) icons. */
    public static void setTranslucent(Activity activity, boolean dark) {
        transparentStatusBar(activity);
        setLightMode(activity, dark);
    }

    public static void applyStatusBarStyle(Activity activity, boolean dark) {
        setTranslucent(activity, dark);
    }

    /** Dark status bar icons for a light background (true), or light icons (false). */
    public static void setLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }
}
