/*
 * Uses a ContentProvider only for its startup hook. Android creates it while the app launches, and
 * onCreate hands the application context to AppContextHolder and ToastUtils and registers
 * ActivityTracker's lifecycle listener. attachInfo rejects an authority equal to the library's own
 * class name before attaching. The data methods return null or zero, so calls through its
 * authority yield nothing.
 */
package info.cd120.utils;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * A {@link ContentProvider} for self init
 *
 * 仅用于初始化ctx.
 *
 */
public class UtilsLIbInitProvider extends ContentProvider {

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        if (info == null) {
            throw new NullPointerException("UtilsLIbInitProvider ProviderInfo cannot be null.");
        }
        // So if the authorities equal the default, we know they haven't changed.
        if ("info.cd120.utils.UtilsLIbInitProvider".equals(info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a "
                    + "missing applicationId variable in application's build.gradle.");
        }
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        // The cast relies on getApplicationContext returning the Application, which is needed to
        // register lifecycle callbacks.
        Application context = (Application) ctx.getApplicationContext();
        AppContextHolder.init(context);
        ToastUtils.setAppContext(context);
        context.registerActivityLifecycleCallbacks(new ActivityTracker.ActivityLifecycleListener());
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
