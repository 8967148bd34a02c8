/*
 * Receiver of call signals, with one method per signal kind; each method is passed the IMMessage
 * that carried the signal.
 */
package info.cd120.im.call;

import info.cd120.im.db.entity.IMMessage;

public interface MessageListener {

    void onCall(IMMessage data);

    void onReject(IMMessage data);

    void onAnswer(IMMessage data);

    void onBusy(IMMessage data);

    void onHangup(IMMessage data);

    void onCancel(IMMessage data);

    void onKick(IMMessage data);
}
