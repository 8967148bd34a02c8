/*
 * Shows short centred toasts on the current activity, or on the application context when no
 * activity is tracked. The no-network toast is throttled: once one is shown, further calls return
 * at once until a ResetToastFlag posted five seconds later on the main thread clears the flag.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import info.cd120.mobilenurse.ActivityStackManager;
import info.cd120.mobilenurse.MainApplication;

public class ToastHelper {

  /**
   * Bound to the main looper, so the flag reset runs on the main thread.
   */
  private static Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * 1 means a no-network toast was shown within the last five seconds; package-visible so
   * ResetToastFlag can reset it.
   */
  static short noNetworkToastShown = 0;

  public static void showNoNetworkToast() {
    if (noNetworkToastShown == 1) return;

    Context context = ActivityStackManager.get().getCurrentActivity();
    final Toast toast = Toast.makeText(
        context == null ? MainApplication.getAppContext() : context,
        "没有可用网络，请检查网络设置！", Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();

    noNetworkToastShown = 1;
    mainHandler.postDelayed(new ResetToastFlag(), 5000L);
  }

  public static void showToast(String message) {
    Context context = ActivityStackManager.get().getCurrentActivity();
    final Toast toast = Toast.makeText(context == null ? MainApplication.getAppContext() : context, message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

}
