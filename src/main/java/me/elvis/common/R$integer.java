/*
 * Holds the integer resource ID for the default animation duration.
 */
package me.elvis.common;

public final class R$integer {
    public static final int svanimation_default_duration = 2131361816;

    private R$integer() {
    }
}
