/*
 * Watches download changes for AppUpdater's download. On each change it queries DownloadManager
 * for bytes so far, total size and status, and when both sizes were read it posts a
 * DownloadProgressTask to AppUpdater's handler.
 */
package info.cd120.mobilenurse.common;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class DownloadProgressObserver extends ContentObserver {

  @Override
  public void onChange(boolean selfChange) {
    // Slots hold bytes so far, total size and status; -1 left in the first two means the query
    // returned no row.
    int[] progress = new int[]{-1, -1, 0};
    DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(AppUpdater.INSTANCE.getDownloadId());
    Cursor cursor = null;

    try {
      cursor = downloadManager.query(query);
      if (cursor != null && cursor.moveToFirst()) {
        progress[0] = cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far"));
        progress[1] = cursor.getInt(cursor.getColumnIndexOrThrow("total_size"));
        progress[2] = cursor.getInt(cursor.getColumnIndex("status"));
      }
    } finally {
      // Closing in finally releases the cursor even when a column lookup throws.
      if (cursor != null)
        cursor.close();
    }

    if (progress[0] != -1 && progress[1] != -1) {
      Handler handler = AppUpdater.INSTANCE.getHandler();
      if (handler != null) {
        // A fresh array is built on every change, so each posted task keeps its own snapshot.
        handler.post(new DownloadProgressTask(progress));
      }
    }

  }

  final DownloadManager downloadManager;

  DownloadProgressObserver(DownloadManager downloadManager
      , Handler handler) {
    super(handler);
    this.downloadManager = downloadManager;
  }
}
