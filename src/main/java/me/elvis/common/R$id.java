/*
 * Holds the view IDs that SVProgressDefaultView passes to findViewById to find its spinner, small
 * loading image and message text.
 */
package me.elvis.common;

public final class R$id {
    public static final int ivSmallLoading = 2131296793;
    public static final int keyboard_view = 2131296815;
    public static final int loadingView = 2131296871;
    public static final int sv_outmost_container = 2131297182;
    public static final int tvMsg = 2131297276;

    private R$id() {
    }
}
