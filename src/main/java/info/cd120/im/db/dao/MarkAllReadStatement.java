/*
 * Holds a reusable update that sets readStatus to Had on every message row of one login user. The
 * caller binds that user to the single placeholder.
 */
package info.cd120.im.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
class MarkAllReadStatement extends SharedSQLiteStatement {
  // 所属的 DAO 实现
  final MessageDaoImpl __db;

  MarkAllReadStatement(MessageDaoImpl __db, RoomDatabase __db_1) {
    super(__db_1);
    this.__db = __db;
  }

  @Override
  public String createQuery() {
    String _query = "UPDATE message set readStatus='Had' where loginUser=?";
    return _query;
  }
}
