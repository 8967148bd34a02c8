/*
 * Supplies Room's open helper with the schema of the message, image_info and draft tables, and
 * forwards lifecycle events to the database's registered callbacks. The helper calls
 * createAllTables and onCreate for a new file, and onPreMigrate, the migrations and onPostMigrate
 * when the stored version is lower. It calls dropAllTables on a destructive rebuild,
 * onValidateSchema to compare the stored tables with the expected ones, and onOpen once the
 * database is ready. The CREATE statements, the TableInfo entries and Migration1To2 must all
 * describe the same columns.
 */
package info.cd120.im.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class IMDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Through this field the callback reaches the registered callback list and records the opened
     * handle, using package-private methods on IMDatabase_Impl.
     */
    final IMDatabase_Impl database;

    /**
     * version is the schema version the helper checks against the file. IMDatabase_Impl passes 2.
     */
    IMDatabaseOpenCallback(IMDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list and NOT NULL flags must match the TableInfo entries in onValidateSchema, or a freshly
        // created file fails its own check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`sender` TEXT NOT NULL, `date` INTEGER NOT NULL, `businessId` TEXT NOT NULL, `businessCode` TEXT NOT NULL, `messageType` TEXT NOT NULL, `direction` TEXT NOT NULL, `ext` TEXT NOT NULL, `loginUser` TEXT, `receiver` TEXT, `groupId` TEXT, `body` TEXT, `path` TEXT, `url` TEXT, `sendStatus` TEXT, `readStatus` TEXT, `duration` INTEGER NOT NULL, `remark` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each table has a single primary-key column: message uses id, image_info uses msgId, and
        // draft uses businessId. Inserting a row with an existing key therefore conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_info` (`width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `msgId` TEXT NOT NULL, PRIMARY KEY(`msgId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`draft` TEXT, `businessId` TEXT NOT NULL, PRIMARY KEY(`businessId`))");
        // The master table holds one row with id 42 that stores the identity hash. IMDatabase_Impl
        // passes the same string to RoomOpenHelper, which compares the two on later opens to
        // detect a changed schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2a468a6f595997f1a4383bb5e3a278b')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // This drops all three tables, so every stored message, image size and draft is lost.
        // Afterwards each callback is handed the database.
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `image_info`");
        _db.execSQL("DROP TABLE IF EXISTS `draft`");
        // The null check covers a database built without a callback list, in which case nothing is
        // notified.
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onDestructiveMigration(_db);
            }
        }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // The helper runs this after createAllTables, so callbacks see the new, empty tables.
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored on the instance before any callback sees it.
        database.opened(_db);
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(_db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers after migrating. IMDatabase_Impl registers
        // no shadow tables, so the schema itself defines none.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 18 matches the number of message columns. Each Column takes the name,
        // type affinity, not-null flag, primary-key position (0 when the column is not part of the
        // key), default value and an origin flag. Only id has position 1.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(18);
        _columnsMessage.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        _columnsMessage.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, 1));
        _columnsMessage.put("businessCode", new TableInfo.Column("businessCode", "TEXT", true, 0, null, 1));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, 1));
        _columnsMessage.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
        // loginUser and remark are nullable because Migration1To2 adds them as plain TEXT. A
        // migrated file therefore matches one created fresh by createAllTables.
        _columnsMessage.put("loginUser", new TableInfo.Column("loginUser", "TEXT", false, 0, null, 1));
        _columnsMessage.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, 1));
        _columnsMessage.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsMessage.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsMessage.put("sendStatus", new TableInfo.Column("sendStatus", "TEXT", false, 0, null, 1));
        _columnsMessage.put("readStatus", new TableInfo.Column("readStatus", "TEXT", false, 0, null, 1));
        // date and duration are INTEGER and NOT NULL. Converters stores the date as a long of
        // milliseconds.
        _columnsMessage.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // TableInfo.read inspects the live table, and equals compares it with the expected
        // structure. An extra, missing, retyped or differently nullable column fails validation.
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
            // Validation stops at the first mismatch. The message names the table and its entity
            // class and prints both structures so the difference can be read off.
            return new RoomOpenHelper.ValidationResult(false, "message(info.cd120.im.db.entity.IMMessage).\n"
                    + " Expected:\n" + _infoMessage + "\n"
                    + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsImageInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsImageInfo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsImageInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsImageInfo.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageInfo = new TableInfo("image_info", _columnsImageInfo, _foreignKeysImageInfo, _indicesImageInfo);
        final TableInfo _existingImageInfo = TableInfo.read(_db, "image_info");
        if (! _infoImageInfo.equals(_existingImageInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "image_info(info.cd120.im.db.entity.IMImageInfo).\n"
                    + " Expected:\n" + _infoImageInfo + "\n"
                    + " Found:\n" + _existingImageInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(2);
        _columnsDraft.put("draft", new TableInfo.Column("draft", "TEXT", false, 0, null, 1));
        _columnsDraft.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraft = new TableInfo("draft", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final TableInfo _existingDraft = TableInfo.read(_db, "draft");
        if (! _infoDraft.equals(_existingDraft)) {
            return new RoomOpenHelper.ValidationResult(false, "draft(info.cd120.im.db.entity.IMDraft).\n"
                    + " Expected:\n" + _infoDraft + "\n"
                    + " Found:\n" + _existingDraft);
        }
        // This is reached only when all three tables match their expected structure.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
