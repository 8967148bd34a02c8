/*
 * Clears ToastHelper's no-network flag so the next showNoNetworkToast call shows a toast again.
 */
package info.cd120.mobilenurse.common;

final class ResetToastFlag implements Runnable {

  @Override
  public void run() {
    ToastHelper.noNetworkToastShown = 0;
  }

}
