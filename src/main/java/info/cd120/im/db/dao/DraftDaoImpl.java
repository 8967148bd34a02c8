/*
 * Saves and looks up message drafts, keyed by business id, in a Room database. insert runs
 * DraftInsertionAdapter's replace-on-conflict statement inside a transaction. findDraft binds the
 * id to a one-argument query and returns the first column of the first row, or null when there is
 * no row.
 */
package info.cd120.im.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import info.cd120.im.db.entity.IMDraft;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDaoImpl implements DraftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IMDraft> __insertionAdapterOfIMDraft;

  public DraftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIMDraft = new DraftInsertionAdapter(this, __db);
  }

  @Override
  public void insert(IMDraft draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // endTransaction is in finally, so it runs even when the insert throws.
    // setTransactionSuccessful is reached only after a successful insert.
    try {
      __insertionAdapterOfIMDraft.insert(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String findDraft(String bizId) {
    final String _sql = "select draft from draft where businessId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and businessId=NULL never matches in SQL, so the method then
    // returns null.
    if (bizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bizId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // businessId is the primary key, so there is at most one row.
      if(_cursor.moveToFirst()) {
        // Column 0 is draft, the only column selected. A stored NULL draft also gives null, so a
        // null result does not tell that case apart from a missing row.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This hands the query object back to Room's pool, so it must not be used after this point.
      _statement.release();
    }
  }
}
