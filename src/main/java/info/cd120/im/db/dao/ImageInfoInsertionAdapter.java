/*
 * Provides the replace-on-conflict insert into image_info for ImageInfoDaoImpl, and binds width,
 * height and msgId from an IMImageInfo.
 */
package info.cd120.im.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import info.cd120.im.db.entity.IMImageInfo;

@SuppressWarnings({"unchecked", "deprecation"})
class ImageInfoInsertionAdapter extends EntityInsertionAdapter<IMImageInfo> {
  // 所属的 DAO 实现
  final ImageInfoDaoImpl __db;

  ImageInfoInsertionAdapter(ImageInfoDaoImpl __db, RoomDatabase __db_1) {
    super(__db_1);
    this.__db = __db;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `image_info` (`width`,`height`,`msgId`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, IMImageInfo value) {
    // Width and height are bound as integers with no null check. Only msgId, at placeholder 3, can
    // be stored as SQL NULL.
    stmt.bindLong(1, value.getWidth());
    stmt.bindLong(2, value.getHeight());
    if (value.getMsgId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getMsgId());
    }
  }
}
