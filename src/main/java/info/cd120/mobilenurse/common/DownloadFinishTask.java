/*
 * Runnable posted to AppUpdater's handler when the download finishes; it sets the update dialog's
 * progress to 100 and does nothing if AppUpdater holds no dialog.
 */
package info.cd120.mobilenurse.common;

import info.cd120.mobilenurse.ui.agreement.ForceUpdateDialog;

final class DownloadFinishTask implements Runnable {

  public static final DownloadFinishTask instance = new DownloadFinishTask();

  @Override
  public final void run() {
    ForceUpdateDialog dialog = AppUpdater.INSTANCE.getUpdateDialog();
    if (dialog != null) {
      dialog.setProgress(100);
    }

  }
}
