/*
 * Builds and holds a single Room database for conversation, message and image-info data, and
 * exposes one DAO for each. Companion.init must run before getInstance or either DAO shortcut.
 * Only the first init that finds no instance builds the database, and later calls are ignored
 * whatever context they pass.
 */
package info.cd120.mobilenurse.im.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import info.cd120.mobilenurse.im.db.dao.HytConversationDao;
import info.cd120.mobilenurse.im.db.dao.HytImageInfoDao;
import info.cd120.mobilenurse.im.db.dao.HytMessageDao;

public abstract class HytDatabase extends RoomDatabase {
    /**
     * Set once inside init under the class lock, while getInstance reads it without locking.
     */
    private static HytDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract HytConversationDao conversationDao();

    public abstract HytMessageDao messageDao();

    public abstract HytImageInfoDao imageInfoDao();

    public static final class Companion {
        private Companion() {}

        // Throws when init has not been called yet.
        public final HytDatabase getInstance() {
            HytDatabase database = instance;
            if (database == null) {
                throw new NullPointerException();
            }
            return database;
        }

        public final void init(Context context) {
            if (instance == null) {
                // The second null check under the lock stops two threads that both passed the
                // outer check from each building a database.
                synchronized (HytDatabase.class) {
                    if (instance == null) {
                        RoomDatabase.Builder<HytDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                                HytDatabase.class, "info.cd120.mobilenurse_im.db");
                        builder.a();
                        instance = builder.build();
                    }
                }
            }
        }

        public final HytMessageDao messageDao() {
            return getInstance().messageDao();
        }

        public final HytImageInfoDao imageInfoDao() {
            return getInstance().imageInfoDao();
        }
    }
}
