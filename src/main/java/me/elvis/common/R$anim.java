/*
 * Holds integer resource IDs for the fade and slide animations as constants; the private
 * constructor keeps the class from being instantiated.
 */
package me.elvis.common;

public final class R$anim {
    public static final int svfade_in_center = 2130772010;
    public static final int svfade_out_center = 2130772011;
    public static final int svslide_in_bottom = 2130772012;
    public static final int svslide_in_top = 2130772013;
    public static final int svslide_out_bottom = 2130772014;
    public static final int svslide_out_top = 2130772015;

    private R$anim() {
    }
}
