/*
 * Exposes the long value that messages are ordered by.
 */
package info.cd120.im.callback;

public interface OrderedMessage {

    long timeForOrder();
}
