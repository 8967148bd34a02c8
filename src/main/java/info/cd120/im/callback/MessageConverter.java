/*
 * Turns a stored message into the ordered form given to listeners, and may return null.
 */
package info.cd120.im.callback;

import info.cd120.im.db.entity.IMMessage;

public interface MessageConverter {

    OrderedMessage convert(IMMessage imMessage);
}
