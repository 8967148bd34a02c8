/*
 * Single source that reads a page of stored messages for the given conversation keys, at most
 * count rows.
 */
package info.cd120.im.message;

import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.dao.MessageDao;
import info.cd120.im.db.entity.IMMessage;

import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class QueryMessagesSource implements SingleOnSubscribe<List<IMMessage>> {
    final long beforeId;
    final List conversationKeys;
    final int count;

    QueryMessagesSource(long beforeId, List conversationKeys, int count) {
        this.beforeId = beforeId;
        this.conversationKeys = conversationKeys;
        this.count = count;
    }

    @Override
    public final void subscribe(SingleEmitter<List<IMMessage>> emitter) {
        MessageDao messageDao = IMDatabase.Companion.getMessageDao();
        long startId = beforeId;
        // A beforeId of 0 loads the first page; any other value is passed to findByIdsAfter as the
        // anchor.
        emitter.onSuccess(startId == 0 ? messageDao.findByIdsLimited(conversationKeys, count) : messageDao.findByIdsAfter(conversationKeys, count, startId));
    }
}
