/*
 * Passes each synced message to MessageManager, which dispatches it to the registered listeners.
 */
package info.cd120.im.message;

import info.cd120.im.db.entity.IMMessage;

import io.reactivex.functions.Consumer;

final class SyncMessageConsumer implements Consumer<IMMessage> {
    public static final SyncMessageConsumer INSTANCE = new SyncMessageConsumer();

    @Override
    public final void accept(IMMessage it) {
        MessageManager.INSTANCE.dispatchToListeners(it);
    }
}
