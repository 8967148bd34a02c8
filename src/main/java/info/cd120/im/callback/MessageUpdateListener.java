/*
 * Callback that is given one received IMMessage per call.
 */
package info.cd120.im.callback;

import info.cd120.im.db.entity.IMMessage;

public interface MessageUpdateListener {

    void onMessageReceived(IMMessage message);
}
