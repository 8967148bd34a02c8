/*
 * Holds the integer resource ID of the keyboard_identity XML resource.
 */
package me.elvis.common;

public final class R$xml {
    public static final int keyboard_identity = 2131951620;

    private R$xml() {
    }
}
