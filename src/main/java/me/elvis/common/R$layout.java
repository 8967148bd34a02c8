/*
 * Holds layout resource IDs; SVProgressDefaultView inflates view_svprogressdefault into itself
 * when it is constructed.
 */
package me.elvis.common;

public final class R$layout {
    public static final int layout_keyboardview = 2131493008;
    public static final int layout_svprogresshud = 2131493013;
    public static final int view_svprogressdefault = 2131493151;

    private R$layout() {
    }
}
