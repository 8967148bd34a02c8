/*
 * Holds integer resource IDs for drawables: keyboard backgrounds and key images, the progress HUD
 * background, status icons and keyboard action icons. MyKeyBoardView passes bg_keyboardview_yes to
 * getDrawable when it repaints keys whose first code is -4, and SVProgressDefaultView takes its
 * status icon IDs from here.
 */
package me.elvis.common;

public final class R$drawable {
    public static final int bg_keyboardview = 2131230967;
    public static final int bg_keyboardview_yes = 2131230968;
    public static final int bg_overlay_gradient = 2131230969;
    public static final int bg_svprogresshuddefault = 2131230971;
    public static final int ic_svstatus_error = 2131231154;
    public static final int ic_svstatus_info = 2131231155;
    public static final int ic_svstatus_loading = 2131231156;
    public static final int ic_svstatus_success = 2131231157;
    public static final int icon_delete_32dp = 2131231175;
    public static final int icon_enter_32dp = 2131231176;
    public static final int icon_hide_keyboard = 2131231178;
    public static final int img_keyboard_normal = 2131231205;
    public static final int img_keyboard_pressed = 2131231206;

    private R$drawable() {
    }
}
