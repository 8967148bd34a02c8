/*
 * Whether a message was sent by the local user or received.
 */
package info.cd120.im;

public enum MessageDirection {
    Send,
    Receive
}
