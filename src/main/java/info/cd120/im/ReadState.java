/*
 * Read flag for a message: not yet read, or already read.
 */
package info.cd120.im;

public enum ReadState {
    None,
    Had
}
