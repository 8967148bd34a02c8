/*
 * Reacts to the download-complete broadcast for the app update. When the broadcast's download id
 * matches AppUpdater's current one, it posts a task that sets the update dialog to 100, opens an
 * install view of the downloaded package file and then calls AppUpdater.postCancel. Broadcasts for
 * other downloads, or with no id, are ignored.
 */
package info.cd120.mobilenurse.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompleteReceiver extends BroadcastReceiver {


  @Override
  public void onReceive(Context context, Intent intent) {

    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(intent, "intent");

    // -1 stands for an intent without the extra; the id != -1 test below rejects it even if
    // AppUpdater also holds -1.
    long id = intent.getLongExtra("extra_download_id", -1L);
    String action = intent.getAction();
    // The hash comparison is only a quick pre-check; the equals call on the action string decides.
    if (action != null && action.hashCode() == 1248865515 && action.equals("android.intent.action.DOWNLOAD_COMPLETE") && AppUpdater.INSTANCE.getDownloadId() == id && id != -1L) {
      Handler handler = AppUpdater.INSTANCE.getHandler();
      if (handler != null) {
        handler.post(DownloadFinishTask.instance);
      }

      // Looked up by AppUpdater's id, which equals id at this point; a null URI skips the install
      // step but not postCancel.
      Uri uriForDownloadedFile = downloadManager.getUriForDownloadedFile(AppUpdater.INSTANCE.getDownloadId());
      if (uriForDownloadedFile != null) {
        Intent installIntent = new Intent("android.intent.action.VIEW");
        installIntent.addFlags(268435456);
        if (Build.VERSION.SDK_INT >= 24) {
          installIntent.setDataAndType(uriForDownloadedFile, "application/vnd.android.package-archive");
          installIntent.addFlags(1);
          installIntent.addFlags(2);
        } else {
          installIntent.setDataAndType(uriForDownloadedFile, "application/vnd.android.package-archive");
        }

        context.startActivity(installIntent);
      }

      // Runs for every matching broadcast, whether or not the file URI was found.
      AppUpdater.INSTANCE.postCancel();
    }

  }

  final DownloadManager downloadManager;

  DownloadCompleteReceiver(DownloadManager downloadManager) {
    super();
    this.downloadManager = downloadManager;
  }
}
