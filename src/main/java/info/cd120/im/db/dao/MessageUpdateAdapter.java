/*
 * Binds an IMMessage to an update that rewrites every column of its message row, found by id.
 * Positions 1 to 18 repeat the insert binding and use the same converters, reached through the
 * owning MessageDaoImpl. Position 19 supplies the id for the WHERE clause. Both copies of the id
 * come from the same getter, so this update never changes the key itself.
 */
package info.cd120.im.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import info.cd120.im.db.entity.IMMessage;

@SuppressWarnings({"unchecked", "deprecation"})
class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<IMMessage> {
  // 所属的 DAO 实现，提供类型转换器
  final MessageDaoImpl __db;

  MessageUpdateAdapter(MessageDaoImpl __db, RoomDatabase __db_1) {
    super(__db_1);
    this.__db = __db;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint violation fails this statement, undoes its own changes and
    // raises an error to the caller. A message whose id matches no row leaves the table unchanged
    // and counts as zero rows updated.
    return "UPDATE OR ABORT `message` SET `sender` = ?,`date` = ?,`businessId` = ?,`businessCode` = ?,`messageType` = ?,`direction` = ?,`ext` = ?,`loginUser` = ?,`receiver` = ?,`groupId` = ?,`body` = ?,`path` = ?,`url` = ?,`sendStatus` = ?,`readStatus` = ?,`duration` = ?,`remark` = ?,`id` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, IMMessage value) {
    if (value.sender == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.sender);
    }
    // Every SET column is overwritten, so a null field in the object writes NULL over the stored
    // value. For example, a null remark erases a saved remark.
    stmt.bindLong(2, __db.__converters.fromDate(value.date));
    if (value.businessId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.businessId);
    }
    if (value.businessCode == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.businessCode);
    }
    final String _tmp_1;
    _tmp_1 = __db.__converters.fromMessageType(value.messageType);
    if (_tmp_1 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp_1);
    }
    final String _tmp_2;
    _tmp_2 = __db.__converters.fromDirection(value.direction);
    if (_tmp_2 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_2);
    }
    final String _tmp_3;
    _tmp_3 = __db.__converters.fromExt(value.ext);
    if (_tmp_3 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp_3);
    }
    if (value.getLoginUser() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getLoginUser());
    }
    if (value.getReceiver() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getReceiver());
    }
    if (value.getGroupId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getGroupId());
    }
    if (value.getBody() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getBody());
    }
    if (value.getPath() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getPath());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getUrl());
    }
    final String _tmp_4;
    _tmp_4 = __db.__converters.fromSendStatus(value.getSendStatus());
    if (_tmp_4 == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmp_4);
    }
    final String _tmp_5;
    _tmp_5 = __db.__converters.fromReadStatus(value.getReadStatus());
    if (_tmp_5 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, _tmp_5);
    }
    // Duration is bound as an integer with no null branch.
    stmt.bindLong(16, value.getDuration());
    if (value.getRemark() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getRemark());
    }
    if (value.getId() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getId());
    }
    // WHERE 条件中的 id
    if (value.getId() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getId());
    }
  }
}
