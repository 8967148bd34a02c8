/*
 * Delivery state of an outgoing message: succeeded, in progress or failed.
 */
package info.cd120.im;

public enum SendState {
    Success,
    Sending,
    Fail
}
