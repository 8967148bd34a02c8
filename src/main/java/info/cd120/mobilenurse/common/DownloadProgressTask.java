/*
 * Runnable that shows a bytes-so-far and total pair as a percentage on AppUpdater's update dialog.
 */
package info.cd120.mobilenurse.common;

import info.cd120.mobilenurse.ui.agreement.ForceUpdateDialog;

final class DownloadProgressTask implements Runnable {

  final int[] progress;

  DownloadProgressTask(int[] progress) {
    this.progress = progress;
  }

  @Override
  public final void run() {
    ForceUpdateDialog dialog = AppUpdater.INSTANCE.getUpdateDialog();
    if (dialog != null) {
      // Float math keeps the fraction and avoids int overflow of bytes times 100: 512 of 2048
      // bytes gives 25, and 1 of 3 gives 33.3, cut to 33.
      dialog.setProgress((int) (progress[0] * 100.0F / progress[1]));
    }

  }
}
