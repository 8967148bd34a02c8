/*
 * Holds the string resource ID for the application name.
 */
package me.elvis.common;

public final class R$string {
    public static final int app_name = 2131755077;

    private R$string() {
    }
}
