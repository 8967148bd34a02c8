/*
 * Implements the Room database declared by HytDatabase: it defines the SQLite schema for the
 * conversation, message and image_info tables and creates one DAO of each kind on demand. Room
 * calls createOpenHelper when opening the file. The delegate creates the tables on first use,
 * drops them on destructive migration, forwards lifecycle events to registered callbacks, and
 * compares the on-disk tables with the expected columns after creation or migration.
 * createInvalidationTracker names the same three tables so observers of them are told about
 * writes, and each DAO receives this instance as its database handle.
 */
package info.cd120.mobilenurse.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import info.cd120.mobilenurse.im.db.dao.HytConversationDao;
import info.cd120.mobilenurse.im.db.dao.HytConversationDao_Impl;
import info.cd120.mobilenurse.im.db.dao.HytImageInfoDao;
import info.cd120.mobilenurse.im.db.dao.HytImageInfoDao_Impl;
import info.cd120.mobilenurse.im.db.dao.HytMessageDao;
import info.cd120.mobilenurse.im.db.dao.HytMessageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HytDatabase_Impl extends HytDatabase {
  /**
   * Each DAO field stays null until its getter first runs; volatile lets the unlocked fast-path
   * read in the getter see an object fully built by another thread.
   */
  private volatile HytConversationDao conversationDao;

  private volatile HytImageInfoDao imageInfoDao;

  private volatile HytMessageDao messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. The first hash passed at the end is the same identity hash written into
    // room_master_table, which RoomOpenHelper checks on open to notice a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // conversation uses an autoincrement integer key; identifier and peer are required, while
        // draft may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draft` TEXT, `identifier` TEXT NOT NULL, `peer` TEXT NOT NULL)");
        // message is keyed by its text id. conversion_id is a plain required integer with no
        // foreign key, so the schema does not remove messages when a conversation row goes away.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`conversion_id` INTEGER NOT NULL, `subId` TEXT, `sender` TEXT, `receiver` TEXT, `date` INTEGER, `body` TEXT, `path` TEXT, `url` TEXT, `sendStatus` TEXT, `messageType` TEXT, `direction` TEXT, `readStatus` TEXT, `data` TEXT, `duration` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // image_info rows carry their own autoincrement id and point at a message only by the
        // msgId text value, again with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_info` (`msgId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single row kept in this table; INSERT OR REPLACE overwrites it, so
        // creating the tables again still leaves one row holding the current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52fed2eb9c5355b86a1f106418560d16')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // No foreign keys link these tables, so the drop order does not matter. Registered
        // callbacks hear about the destructive migration only after all three are gone.
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `image_info`");
        // mCallbacks is null when no callback was registered, so each callback loop is guarded.
        if (HytDatabase_Impl.this.mCallbacks != null) {
          int _size = HytDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HytDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Lets registered callbacks run their own setup once the tables exist in a newly created
        // file.
        if (HytDatabase_Impl.this.mCallbacks != null) {
          int _size = HytDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HytDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before callbacks run, so a
        // callback that queries through this database finds it ready.
        HytDatabase_Impl.this.mDatabase = _db;
        HytDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (HytDatabase_Impl.this.mCallbacks != null) {
          int _size = HytDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            HytDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers left in the file after migrating; this schema
        // itself declares no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected conversation columns. Column arguments are name, type affinity, not-null,
        // primary-key position (0 when not part of the key) and default value. For example, id is
        // INTEGER, not null, key position 1, while draft is nullable with position 0.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsConversation = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsConversation.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("draft", new androidx.room.util.TableInfo.Column("draft", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("identifier", new androidx.room.util.TableInfo.Column("identifier", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("peer", new androidx.room.util.TableInfo.Column("peer", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesConversation = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoConversation = new androidx.room.util.TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        // Reads the table actually present in the database file. TableInfo equality compares its
        // name, columns, foreign keys and indices with the expected ones.
        final androidx.room.util.TableInfo _existingConversation = androidx.room.util.TableInfo.read(_db, "conversation");
        // A false result stops the open: RoomOpenHelper raises an exception carrying this
        // expected-versus-found text, and the later tables are not checked.
        if (! _infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(info.cd120.mobilenurse.im.db.entity.HytConversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Fifteen expected message columns. Only conversion_id, duration and id are not null, and
        // id alone forms the primary key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMessage = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsMessage.put("conversion_id", new androidx.room.util.TableInfo.Column("conversion_id", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("subId", new androidx.room.util.TableInfo.Column("subId", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender", new androidx.room.util.TableInfo.Column("sender", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("receiver", new androidx.room.util.TableInfo.Column("receiver", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("date", new androidx.room.util.TableInfo.Column("date", "INTEGER", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("body", new androidx.room.util.TableInfo.Column("body", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sendStatus", new androidx.room.util.TableInfo.Column("sendStatus", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("messageType", new androidx.room.util.TableInfo.Column("messageType", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("direction", new androidx.room.util.TableInfo.Column("direction", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("readStatus", new androidx.room.util.TableInfo.Column("readStatus", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("data", new androidx.room.util.TableInfo.Column("data", "TEXT", false, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        // Because id is the only key column, two messages with the same id text cannot both be
        // stored; what happens on a duplicate depends on the conflict handling in the DAO.
        _columnsMessage.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMessage = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMessage = new androidx.room.util.TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final androidx.room.util.TableInfo _existingMessage = androidx.room.util.TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(info.cd120.mobilenurse.im.db.entity.HytMessage).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Expected image_info columns: all four are not null, and id is the sole primary-key
        // column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsImageInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsImageInfo.put("msgId", new androidx.room.util.TableInfo.Column("msgId", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsImageInfo.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsImageInfo.put("width", new androidx.room.util.TableInfo.Column("width", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsImageInfo.put("height", new androidx.room.util.TableInfo.Column("height", "INTEGER", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysImageInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesImageInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoImageInfo = new androidx.room.util.TableInfo("image_info", _columnsImageInfo, _foreignKeysImageInfo, _indicesImageInfo);
        final androidx.room.util.TableInfo _existingImageInfo = androidx.room.util.TableInfo.read(_db, "image_info");
        if (! _infoImageInfo.equals(_existingImageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "image_info(info.cd120.mobilenurse.im.db.entity.HytImageInfo).\n"
                  + " Expected:\n" + _infoImageInfo + "\n"
                  + " Found:\n" + _existingImageInfo);
        }
        // Reached only when all three tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52fed2eb9c5355b86a1f106418560d16", "45d99ab576a85a9cfb6152cae6958de1");
    // Wraps the Room delegate in a plain SQLite helper configuration that uses the file name and
    // context from Room's configuration. The factory supplied by that configuration then builds
    // the actual helper.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables; a table left out here would never notify
    // observers of writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation","message","image_info");
  }

  /**
   * Returns one shared DAO per database. The unlocked check serves later calls, and the check
   * repeated under this instance's lock keeps two racing first calls from each creating a DAO.
   */
  @Override
  public HytConversationDao conversationDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new HytConversationDao_Impl(this);
        }
        return conversationDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as conversationDao, here for messages.
   */
  @Override
  public HytMessageDao messageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new HytMessageDao_Impl(this);
        }
        return messageDao;
      }
    }
  }

  /**
   * Same pattern for image info. All three getters lock on this instance, so their first calls run
   * one at a time.
   */
  @Override
  public HytImageInfoDao imageInfoDao() {
    if (imageInfoDao != null) {
      return imageInfoDao;
    } else {
      synchronized(this) {
        if(imageInfoDao == null) {
          imageInfoDao = new HytImageInfoDao_Impl(this);
        }
        return imageInfoDao;
      }
    }
  }
}
