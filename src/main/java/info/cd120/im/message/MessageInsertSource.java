/*
 * Single source that saves an incoming message to the database and emits it. Picture and sound
 * messages are downloaded first. The success action and the error action both call the same
 * InsertAttempt, so the message is stored even when its file could not be fetched.
 */
package info.cd120.im.message;

import info.cd120.im.MessageType;
import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.dao.MessageDao;
import info.cd120.im.db.entity.IMMessage;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class MessageInsertSource implements SingleOnSubscribe<IMMessage> {
    final IMMessage message;

    MessageInsertSource(IMMessage message) {
        this.message = message;
    }

    @Override
    public final void subscribe(SingleEmitter<IMMessage> emitter) {
        MessageType messageType = this.message.getMessageType();

        MessageDao messageDao = IMDatabase.Companion.getMessageDao();
        // Created before the branch so that every path shares one insert-and-emit step.
        InsertAttempt insertAttempt = new InsertAttempt(this, messageDao, emitter);
        // media messages are downloaded first; the message is stored either way
        if (messageType == MessageType.PICTURE || messageType == MessageType.SOUND) {
            MessageFileDownloader.download(this.message, new EmitOnSuccessAction(insertAttempt), new EmitOnErrorAction(insertAttempt));
        } else {
            // Any message type other than PICTURE or SOUND skips the download and is stored at
            // once.
            insertAttempt.insertAndEmit();
        }
    }
}
