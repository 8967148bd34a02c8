/*
 * Moves a version 1 file to version 2 by adding nullable loginUser and remark columns to message.
 * Existing rows get null in both columns.
 */
package info.cd120.im.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration1To2 extends Migration {
    Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        database.execSQL("ALTER TABLE message ADD COLUMN loginUser TEXT");
        database.execSQL("ALTER TABLE message ADD COLUMN remark TEXT");
    }
}
