/*
 * Concrete Room database that builds the SQLite open helper around IMDatabaseOpenCallback, sets up
 * change tracking on the three tables, and empties them on request. It hands out one DAO object of
 * each kind per database instance. The two package-private accessors let the callback, a separate
 * class, read the protected callback list and record the opened handle. The DAO getters use
 * double-checked locking on volatile fields, so concurrent first calls create just one DAO.
 */
package info.cd120.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import info.cd120.im.db.dao.DraftDao;
import info.cd120.im.db.dao.DraftDaoImpl;
import info.cd120.im.db.dao.ImageInfoDao;
import info.cd120.im.db.dao.ImageInfoDaoImpl;
import info.cd120.im.db.dao.MessageDao;
import info.cd120.im.db.dao.MessageDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class IMDatabase_Impl extends IMDatabase {
    /**
     * The field is volatile so that a DAO assigned inside the lock is seen fully built by threads
     * that take the unsynchronized fast path.
     */
    private volatile MessageDao _messageDao;

    private volatile DraftDao _draftDao;

    private volatile ImageInfoDao _imageInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 2 is the version Migration1To2 reaches. The two strings are the current and
        // legacy identity hashes that the helper compares with room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new IMDatabaseOpenCallback(this, 2), "d2a468a6f595997f1a4383bb5e3a278b", "9645ab3f88e4c94b29c2f3aa0d54e8be");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqLiteConfig.name(config.name);
        _sqLiteConfig.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(_sqLiteConfig.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to these three tables notify observers. The empty maps mean there are no
        // full-text shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message","image_info","draft");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, even though init allows main-thread queries for other calls.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together, or none of them take effect if one fails.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `message`");
            _db.execSQL("DELETE FROM `image_info`");
            _db.execSQL("DELETE FROM `draft`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, after either commit or rollback. It does a full WAL checkpoint
            // and then a VACUUM to shrink the file, skipping the VACUUM while an outer transaction
            // is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /** For IMDatabaseOpenCallback: the registered callbacks (mCallbacks is protected). */
    List<RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /** For IMDatabaseOpenCallback: keeps the opened database and starts change tracking. */
    void opened(SupportSQLiteDatabase db) {
        // The handle must be stored before the callbacks' onOpen runs so they can use the
        // database. The same handle then starts the invalidation tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public ImageInfoDao getImageInfoDao() {
        if (_imageInfoDao != null) {
            return _imageInfoDao;
        } else {
            synchronized(this) {
                if(_imageInfoDao == null) {
                    _imageInfoDao = new ImageInfoDaoImpl(this);
                }
                return _imageInfoDao;
            }
        }
    }

    @Override
    public DraftDao getDraftDao() {
        if (_draftDao != null) {
            return _draftDao;
        } else {
            synchronized(this) {
                if(_draftDao == null) {
                    _draftDao = new DraftDaoImpl(this);
                }
                return _draftDao;
            }
        }
    }

    @Override
    public MessageDao getMessageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }
}
