/*
 * Supplies the SQL and the parameter binding that DraftDaoImpl uses to write one IMDraft row into
 * the draft table.
 */
package info.cd120.im.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import info.cd120.im.db.entity.IMDraft;

@SuppressWarnings({"unchecked", "deprecation"})
class DraftInsertionAdapter extends EntityInsertionAdapter<IMDraft> {
  // 所属的 DAO 实现
  final DraftDaoImpl __db;

  // The Room base class receives the database and prepares the statement from createQuery.
  DraftInsertionAdapter(DraftDaoImpl __db, RoomDatabase __db_1) {
    super(__db_1);
    this.__db = __db;
  }

  @Override
  public String createQuery() {
    // OR REPLACE: saving again under the same businessId overwrites the earlier draft.
    return "INSERT OR REPLACE INTO `draft` (`draft`,`businessId`) VALUES (?,?)";
  }

  // Binding is by position: placeholder 1 takes draft and 2 takes businessId, matching the column
  // order in createQuery. A null field is stored as SQL NULL.
  @Override
  public void bind(SupportSQLiteStatement stmt, IMDraft value) {
    if (value.getDraft() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getDraft());
    }
    if (value.getBusinessId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getBusinessId());
    }
  }
}
