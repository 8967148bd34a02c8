/*
 * Stores and reads chat message rows in the SQLite `message` table through Room, mapping each
 * IMMessage to eighteen columns and back. Writes go through two entity adapters and one shared
 * statement built once in the constructor. Reads build a RoomSQLiteQuery for each call, bind
 * arguments by 1-based position, walk the cursor, and close the cursor before releasing the query.
 * Date and the status-like fields pass through one shared Converters instance in both directions,
 * so stored text and numbers must match what that converter writes and reads. Every method runs
 * synchronously on the calling thread.
 */
package info.cd120.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import info.cd120.im.db.Converters;
import info.cd120.im.db.entity.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MessageDao over a single RoomDatabase; all SQL text, argument positions and column
 * names here must match the `message` table layout exactly.
 */
public final class MessageDaoImpl implements MessageDao {
  /**
   * The database every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement; insert() calls it inside a transaction.
   */
  private final EntityInsertionAdapter<IMMessage> __insertionAdapterOfIMMessage;

  /**
   * Builds and binds the update-by-id statement; update() runs it for each message passed in.
   */
  private final EntityDeletionOrUpdateAdapter<IMMessage> __updateAdapterOfIMMessage;

  /**
   * Reusable compiled statement for markAllRead; its SQL has a fixed single placeholder, so one
   * compiled copy can be rebound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  /**
   * One converter instance serves both adapters and every row reader, so a change to its mappings
   * affects writes and reads alike.
   */
  final Converters __converters = new Converters();

  /**
   * Creates the adapters and shared statement up front so that no per-call setup is needed for
   * insert, update or markAllRead.
   */
  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIMMessage = new EntityInsertionAdapter<IMMessage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that would break a uniqueness constraint get skipped silently
        // instead of throwing; the 18 placeholders follow the column list in order, and bind()
        // must use the same positions.
        return "INSERT OR IGNORE INTO `message` (`sender`,`date`,`businessId`,`businessCode`,`messageType`,`direction`,`ext`,`loginUser`,`receiver`,`groupId`,`body`,`path`,`url`,`sendStatus`,`readStatus`,`duration`,`remark`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 18 in the same order as the column list; each nullable value gets
      // bindNull instead of a string, because binding a null string directly is not allowed.
      @Override
      public void bind(SupportSQLiteStatement statement, IMMessage value) {
        if (value.sender == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.sender);
        }
        // The date is stored as a number produced by fromDate; the date < ? filter in
        // findByIdsAfter compares against this value, so both must use the same scale.
        final Long _tmp = __converters.fromDate(value.date);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (value.businessId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.businessId);
        }
        if (value.businessCode == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.businessCode);
        }
        // messageType, direction and ext are written as the text the converters produce; the
        // literal 'PICTURE' in findByIds is compared against this stored text.
        final String _tmp_1 = __converters.fromMessageType(value.messageType);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __converters.fromDirection(value.direction);
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __converters.fromExt(value.ext);
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getLoginUser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLoginUser());
        }
        if (value.getReceiver() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getReceiver());
        }
        if (value.getGroupId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getGroupId());
        }
        if (value.getBody() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getBody());
        }
        if (value.getPath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPath());
        }
        if (value.getUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUrl());
        }
        final String _tmp_4 = __converters.fromSendStatus(value.getSendStatus());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __converters.fromReadStatus(value.getReadStatus());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        // Duration is bound as a number with no null branch, unlike the other columns.
        statement.bindLong(16, value.getDuration());
        if (value.getRemark() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getRemark());
        }
        // id is the last column of the insert, so it takes position 18.
        if (value.id == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.id);
        }
      }
    };
    this.__updateAdapterOfIMMessage = new EntityDeletionOrUpdateAdapter<IMMessage>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 18 set every column, id included, and position 19 is the WHERE key; a row
        // whose id is not in the table is left alone, and a null id matches nothing because
        // comparing with NULL is never true.
        return "UPDATE OR ABORT `message` SET `sender` = ?,`date` = ?,`businessId` = ?,`businessCode` = ?,`messageType` = ?,`direction` = ?,`ext` = ?,`loginUser` = ?,`receiver` = ?,`groupId` = ?,`body` = ?,`path` = ?,`url` = ?,`sendStatus` = ?,`readStatus` = ?,`duration` = ?,`remark` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IMMessage value) {
        if (value.sender == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.sender);
        }
        final Long _tmp = __converters.fromDate(value.date);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (value.businessId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.businessId);
        }
        if (value.businessCode == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.businessCode);
        }
        final String _tmp_1 = __converters.fromMessageType(value.messageType);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __converters.fromDirection(value.direction);
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __converters.fromExt(value.ext);
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getLoginUser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLoginUser());
        }
        if (value.getReceiver() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getReceiver());
        }
        if (value.getGroupId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getGroupId());
        }
        if (value.getBody() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getBody());
        }
        if (value.getPath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPath());
        }
        if (value.getUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUrl());
        }
        final String _tmp_4 = __converters.fromSendStatus(value.getSendStatus());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __converters.fromReadStatus(value.getReadStatus());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        statement.bindLong(16, value.getDuration());
        if (value.getRemark() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getRemark());
        }
        if (value.id == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.id);
        }
        // The id is bound a second time at 19 for the WHERE clause, so SET `id` writes the same
        // value it matched on and the key does not change.
        if (value.id == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.id);
        }
      }
    };
    // Compiled lazily by SharedSQLiteStatement and handed out by acquire(); markAllRead must
    // return it with release() after each use.
    this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets readStatus to 'Had' on every row of the given login user.
        return "UPDATE message set readStatus='Had' where loginUser=?";
      }
    };
  }

  /**
   * Counts rows for one businessId whose readStatus text is 'None'; a null businessId binds NULL
   * and yields 0.
   */
  @Override
  public int countByBusinessId(String businessId) {
    // The literals 'None' here and 'Had' in the mark-read updates must equal the text
    // fromReadStatus writes, or the counts and updates will miss rows.
    final String _sql = "SELECT count(*) from message where businessId = ? and readStatus = 'None'";
    // Acquires a pooled query object sized for one argument; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (businessId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessId);
    }
    // Room's check against running this blocking query inside a suspending transaction happens
    // before any database access.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always yields one row, so the 0 branch is only a fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool, and both happen
      // even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows matching both loginUser and businessCode that still have readStatus 'None';
   * despite the method name, businessId plays no part in this filter.
   */
  @Override
  public int countByBusinessIdAndCode(String loginUser, String businessCode) {
    final String _sql = "SELECT count(*) from message where loginUser=? and businessCode = ? and readStatus='None'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    // The second placeholder takes businessCode; positions follow the order of ? in the SQL text.
    _argIndex = 2;
    if (businessCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one message in its own transaction and returns the SQLite row id of the new row, not
   * its text id; Android's insert call returns -1 when no row is written, as when OR IGNORE skips
   * a conflicting row.
   */
  @Override
  public long insert(IMMessage ent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      long _result = __insertionAdapterOfIMMessage.insertAndReturnId(ent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns, oldest first, up to pageSize of the newest messages whose businessId is in uuids. For
   * example, 50 matching rows and pageSize 20 give offset 50 − 20 = 30, so rows 31 to 50 come back
   * in ascending date order; with 8 rows the offset is −12, which SQLite treats as 0, so all 8 are
   * returned.
   */
  @Override
  public List<IMMessage> findByIdsLimited(List<String> uuids, int pageSize) {
    // The offset skips all rows but the newest pageSize ones.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from message where businessId in (");
    // The list size sets the placeholder count; an empty list gives an empty IN (), which SQLite
    // accepts and which matches no rows.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Ascending order combined with an offset that counts from the end yields the last page while
    // keeping chronological order within it.
    _stringBuilder.append(") order by date asc limit ");
    _stringBuilder.append("?");
    // The subquery repeats the same businessId filter, so the offset is computed over exactly the
    // rows the outer query pages through.
    _stringBuilder.append(" offset (SELECT count(*) FROM message where businessId in (");
    final int _inputSize_1 = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) - ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Total placeholders are the list twice plus pageSize twice; with 3 ids the list binds at 1–3,
    // pageSize at 4, the list again at 5–7 and pageSize at 8.
    final int _argCount = 1 + _inputSize + 1 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // pageSize sits right after the first list, at position n + 1 for a list of n ids.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 1 + _inputSize + 1;
    for (String _item_1 : uuids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1;
    // The final placeholder is the pageSize subtracted from the subquery count.
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the order SELECT *
      // returns; a missing column makes this throw before any row is read.
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfBusinessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCode");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presizes the list to the cursor's row count, so it holds exactly one entry per returned
      // row.
      final List<IMMessage> _result = new ArrayList<IMMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMMessage _item_2;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // The id is read first because IMMessage takes it through its constructor; every other
        // field is assigned afterwards.
        _item_2 = new IMMessage(_tmpId);
        _item_2.sender = _cursor.getString(_cursorIndexOfSender);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        // Reverses fromDate, turning the stored number back into the date field.
        _item_2.date = __converters.toDate(_tmp);
        _item_2.businessId = _cursor.getString(_cursorIndexOfBusinessId);
        _item_2.businessCode = _cursor.getString(_cursorIndexOfBusinessCode);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMessageType);
        _item_2.messageType = __converters.toMessageType(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDirection);
        _item_2.direction = __converters.toDirection(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExt);
        _item_2.ext = __converters.toExt(_tmp_3);
        _item_2.setLoginUser(_cursor.getString(_cursorIndexOfLoginUser));
        _item_2.setReceiver(_cursor.getString(_cursorIndexOfReceiver));
        _item_2.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        _item_2.setBody(_cursor.getString(_cursorIndexOfBody));
        _item_2.setPath(_cursor.getString(_cursorIndexOfPath));
        _item_2.setUrl(_cursor.getString(_cursorIndexOfUrl));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSendStatus);
        _item_2.setSendStatus(__converters.toSendStatus(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfReadStatus);
        _item_2.setReadStatus(__converters.toReadStatus(_tmp_5));
        // Duration is read as an int, matching the numeric column written by bindLong.
        _item_2.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item_2.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like findByIdsLimited, but both the outer query and the offset count only consider rows with
   * date below timeStart, so the caller can page further back by passing the date of the oldest
   * message it already holds.
   */
  @Override
  public List<IMMessage> findByIdsAfter(List<String> uuids, int pageSize, long timeStart) {
    // Same paging as findByIdsLimited, restricted to rows older than timeStart.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from message where businessId in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // A strict less-than excludes a row whose date equals timeStart, so passing the oldest shown
    // message's date does not return that message again.
    _stringBuilder.append(") and date < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by date asc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(" offset (SELECT count(*) FROM message where businessId in (");
    final int _inputSize_1 = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and date < ");
    _stringBuilder.append("?");
    _stringBuilder.append(") - ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two more placeholders than findByIdsLimited; with 2 ids the list binds at 1–2, timeStart at
    // 3, pageSize at 4, the list at 5–6, timeStart at 7 and pageSize at 8.
    final int _argCount = 1 + _inputSize + 1 + 1 + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    // timeStart is bound with bindLong and must be on the same scale as the numbers fromDate
    // stores.
    _statement.bindLong(_argIndex, timeStart);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 1 + _inputSize + 1 + 1;
    for (String _item_1 : uuids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1 + 1 + _inputSize_1;
    // The same timeStart is bound into the subquery so that the count and the outer rows cover the
    // same date range.
    _statement.bindLong(_argIndex, timeStart);
    _argIndex = 1 + _inputSize + 1 + 1 + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfBusinessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCode");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<IMMessage> _result = new ArrayList<IMMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMMessage _item_2;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_2 = new IMMessage(_tmpId);
        _item_2.sender = _cursor.getString(_cursorIndexOfSender);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _item_2.date = __converters.toDate(_tmp);
        _item_2.businessId = _cursor.getString(_cursorIndexOfBusinessId);
        _item_2.businessCode = _cursor.getString(_cursorIndexOfBusinessCode);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMessageType);
        _item_2.messageType = __converters.toMessageType(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDirection);
        _item_2.direction = __converters.toDirection(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExt);
        _item_2.ext = __converters.toExt(_tmp_3);
        _item_2.setLoginUser(_cursor.getString(_cursorIndexOfLoginUser));
        _item_2.setReceiver(_cursor.getString(_cursorIndexOfReceiver));
        _item_2.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        _item_2.setBody(_cursor.getString(_cursorIndexOfBody));
        _item_2.setPath(_cursor.getString(_cursorIndexOfPath));
        _item_2.setUrl(_cursor.getString(_cursorIndexOfUrl));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSendStatus);
        _item_2.setSendStatus(__converters.toSendStatus(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfReadStatus);
        _item_2.setReadStatus(__converters.toReadStatus(_tmp_5));
        _item_2.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item_2.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets readStatus to 'Had' for every row whose businessId is in the list, in one statement; null
   * list entries bind NULL and match nothing.
   */
  @Override
  public void markReadByBusinessIds(List<String> businessIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matching rows get readStatus set to 'Had'; they still show up in the find queries.
    _stringBuilder.append("UPDATE message set readStatus='Had' where businessId in (");
    final int _inputSize = businessIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call because its placeholder count follows the list size.
    // markAllRead can reuse a shared statement because its SQL never changes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Arguments are bound before the transaction opens; only the execution runs inside it.
    int _argIndex = 1;
    for (String _item : businessIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // executeUpdateDelete runs inside a transaction so that a failure rolls back any partial
    // change.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each given message by its id in one transaction, so either every row is written or, if
   * one throws, none are.
   */
  @Override
  public void update(IMMessage... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per array element; the number of rows it
      // changes is not passed back to the caller.
      __updateAdapterOfIMMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows carry this id; a null id binds NULL and yields 0.
   */
  @Override
  public int countById(String id) {
    final String _sql = "SELECT count(*) from message where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message whose businessId is in the list and whose messageType text is 'PICTURE',
   * oldest first, with no limit.
   */
  @Override
  public List<IMMessage> findByIds(List<String> receivers) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from message where businessId in (");
    final int _inputSize = receivers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // 'PICTURE' must match the text fromMessageType writes for that type.
    _stringBuilder.append(") and messageType='PICTURE' order by date asc");
    final String _sql = _stringBuilder.toString();
    // Only the list supplies arguments here, one placeholder per element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : receivers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfBusinessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCode");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfLoginUser = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUser");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "readStatus");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<IMMessage> _result = new ArrayList<IMMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IMMessage _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1 = new IMMessage(_tmpId);
        _item_1.sender = _cursor.getString(_cursorIndexOfSender);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _item_1.date = __converters.toDate(_tmp);
        _item_1.businessId = _cursor.getString(_cursorIndexOfBusinessId);
        _item_1.businessCode = _cursor.getString(_cursorIndexOfBusinessCode);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMessageType);
        _item_1.messageType = __converters.toMessageType(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDirection);
        _item_1.direction = __converters.toDirection(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExt);
        _item_1.ext = __converters.toExt(_tmp_3);
        _item_1.setLoginUser(_cursor.getString(_cursorIndexOfLoginUser));
        _item_1.setReceiver(_cursor.getString(_cursorIndexOfReceiver));
        _item_1.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        _item_1.setBody(_cursor.getString(_cursorIndexOfBody));
        _item_1.setPath(_cursor.getString(_cursorIndexOfPath));
        _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSendStatus);
        _item_1.setSendStatus(__converters.toSendStatus(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfReadStatus);
        _item_1.setReadStatus(__converters.toReadStatus(_tmp_5));
        _item_1.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item_1.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Marks every row of one login user as read through the shared statement; a null loginUser binds
   * NULL and updates nothing.
   */
  @Override
  public void markAllRead(String loginUser) {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement; it has to be released in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
    int _argIndex = 1;
    if (loginUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUser);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared statement for reuse,
      // even if the update threw.
      __preparedStmtOfMarkAllRead.release(_stmt);
    }
  }

  /**
   * Lists each distinct businessId that appears among this login user's messages, in no guaranteed
   * order.
   */
  @Override
  public List<String> findIdsByLoginUser(String loginUser) {
    // DISTINCT treats all NULL businessIds as one value, so at most one null entry can appear in
    // the result.
    final String _sql = "SELECT DISTINCT businessId from message where loginUser=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUser);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the single businessId column the query selects.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
