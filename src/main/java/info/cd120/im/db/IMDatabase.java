/*
 * Declares the Room database for messages, drafts and image sizes, and keeps one process-wide
 * instance in a static field. Companion.init builds the database under a file named after the app
 * package, registers the 1-to-2 migration and allows queries on the main thread. getDatabase and
 * getMessageDao then read that field and throw if nothing has been stored yet, so init or
 * setDatabase must run before any DAO is requested.
 */
package info.cd120.im.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.im.db.dao.DraftDao;
import info.cd120.im.db.dao.ImageInfoDao;
import info.cd120.im.db.dao.MessageDao;

public abstract class IMDatabase extends RoomDatabase {

    /**
     * This field is public and non-final, so setDatabase or a direct assignment replaces it. It
     * stays null until one of those runs.
     */
    public static IMDatabase instance;
    private static final Migration MIGRATION_1_2 = new Migration1To2(1, 2);

    public abstract MessageDao getMessageDao();

    public abstract DraftDao getDraftDao();

    public abstract ImageInfoDao getImageInfoDao();

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        public final void init(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The lock covers building and assigning together. A second init still builds a new
            // database and replaces the stored one rather than reusing it.
            synchronized (IMDatabase.class) {
                // The application context is used so the database does not hold on to an activity.
                // For a package named com.example.app, the file is com.example.app_imv2.db.
                IMDatabase db = (IMDatabase) Room
                        .databaseBuilder(context.getApplicationContext(), IMDatabase.class, context.getPackageName() + "_imv2.db")
                        .allowMainThreadQueries()
                        .addMigrations(IMDatabase.Companion.getMigration())
                        .build();
                Intrinsics.checkExpressionValueIsNotNull(db, "Room.databaseBuilder(\n  …                 .build()");
                setDatabase(db);
            }
        }

        public final void setDatabase(IMDatabase database) {
            Intrinsics.checkParameterIsNotNull(database, "<set-?>");
            IMDatabase.instance = database;
        }

        public final IMDatabase getDatabase() {
            IMDatabase instance = IMDatabase.getInstance();
            if (instance == null) {
                // init() has not been called yet
                Intrinsics.throwUninitializedPropertyAccessException("database");
                throw (RuntimeException) null;
            }
            return instance;
        }

        /**
         * Returns the same object as getMigration1To2, and init registers it with the builder.
         */
        public final Migration getMigration() {
            return IMDatabase.MIGRATION_1_2;
        }

        public final MessageDao getMessageDao() {
            return getDatabase().getMessageDao();
        }
    }

    public static final IMDatabase getInstance() {
        return IMDatabase.instance;
    }

    public static final Migration getMigration1To2() {
        return IMDatabase.MIGRATION_1_2;
    }
}
