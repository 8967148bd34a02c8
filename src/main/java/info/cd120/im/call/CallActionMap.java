/*
 * Holds two arrays, indexed by CallSignal ordinal, that turn each signal into a small case number.
 * The first numbers all eight signals 1 to 8, in the order CALL, GROUP_CALL, REJECT, ANSWER, BUSY,
 * HANGUP, CANCEL, KICK. The second numbers only six signals, so its other slots stay 0.
 */
package info.cd120.im.call;

import info.cd120.im.CallSignal;

// Ordinal lookup tables used when switching over CallSignal values.
public final class CallActionMap {
    /**
     * The array is sized from values(), so each constant has a slot, and entries are read by
     * ordinal.
     */
    public static final int[] $SwitchMap$info$cd120$im$CallSignal = new int[CallSignal.values().length];
    public static final int[] $SwitchMap$info$cd120$im$CallSignal$1;

    static {
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.CALL.ordinal()] = 1;
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.GROUP_CALL.ordinal()] = 2;
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.REJECT.ordinal()] = 3;
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.ANSWER.ordinal()] = 4;
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.BUSY.ordinal()] = 5;
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.HANGUP.ordinal()] = 6;
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.CANCEL.ordinal()] = 7;
        $SwitchMap$info$cd120$im$CallSignal[CallSignal.KICK.ordinal()] = 8;
        // CALL and GROUP_CALL keep Java's default 0 in this table. For example, the ANSWER slot
        // holds 1 while the CALL slot holds 0.
        $SwitchMap$info$cd120$im$CallSignal$1 = new int[CallSignal.values().length];
        $SwitchMap$info$cd120$im$CallSignal$1[CallSignal.ANSWER.ordinal()] = 1;
        $SwitchMap$info$cd120$im$CallSignal$1[CallSignal.CANCEL.ordinal()] = 2;
        $SwitchMap$info$cd120$im$CallSignal$1[CallSignal.BUSY.ordinal()] = 3;
        $SwitchMap$info$cd120$im$CallSignal$1[CallSignal.HANGUP.ordinal()] = 4;
        $SwitchMap$info$cd120$im$CallSignal$1[CallSignal.REJECT.ordinal()] = 5;
        $SwitchMap$info$cd120$im$CallSignal$1[CallSignal.KICK.ordinal()] = 6;
    }
}
