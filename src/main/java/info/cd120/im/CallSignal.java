/*
 * Signal kinds for call control messages, from placing a call to hang-up and kick.
 */
package info.cd120.im;

public enum CallSignal {
    CALL, REJECT, ANSWER, BUSY,
    HANGUP, CANCEL, GROUP_CALL, KICK
}
