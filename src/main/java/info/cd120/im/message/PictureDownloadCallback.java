/*
 * Runs after a message file is downloaded. It stores the local path on the message and, for
 * pictures, saves image info read from the file, keyed by the message id. The success callback
 * runs last, so the message that is saved next already holds the path.
 */
package info.cd120.im.message;

import info.cd120.im.ImManager;
import info.cd120.im.MessageType;
import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMImageInfo;
import info.cd120.im.db.entity.IMMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PictureDownloadCallback extends Lambda implements Function1 {
    final IMMessage message;
    final Function0 callback;

    PictureDownloadCallback(IMMessage message, Function0 callback) {
        super(1);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the Kotlin argument to the downloaded file path and returns Unit.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String path) {
        this.message.setPath(path);
        if (this.message.getMessageType() == MessageType.PICTURE) {
            IMImageInfo.Companion companion = IMImageInfo.Companion;
            ImManager imManager = ImManager.INSTANCE;
            IMDatabase.Companion.getDatabase().getImageInfoDao().insert(companion.getImageInfoFromFilePath(imManager.getContext(), this.message.getId(), path));
        }
        this.callback.invoke();
    }
}
