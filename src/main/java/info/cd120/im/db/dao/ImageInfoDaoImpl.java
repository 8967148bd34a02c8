/*
 * Inserts image size records through ImageInfoInsertionAdapter and returns the row id that SQLite
 * assigns. The adapter's statement replaces any row it conflicts with.
 */
package info.cd120.im.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import info.cd120.im.db.entity.IMImageInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageInfoDaoImpl implements ImageInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IMImageInfo> __insertionAdapterOfIMImageInfo;

  public ImageInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIMImageInfo = new ImageInfoInsertionAdapter(this, __db);
  }

  @Override
  public long insert(IMImageInfo imageInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, endTransaction still runs in finally and nothing is returned.
    try {
      // The id is read before the transaction is marked successful. If this call fails, no change
      // is committed.
      long _result = __insertionAdapterOfIMImageInfo.insertAndReturnId(imageInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
