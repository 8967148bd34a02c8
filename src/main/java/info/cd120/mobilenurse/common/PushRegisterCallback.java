/*
 * Receives the outcome of push registration: a failure is logged with its code and description,
 * and on success the device token is logged and stored under key "deviceId" through Prefs.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

final class PushRegisterCallback implements IUmengRegisterCallback {

  final Context context;

  PushRegisterCallback(Context context) {
    this.context = context;
  }

  @Override
  public void onFailure(String s, String s1) {
    Log.e(PushInit.getTag(), "register failure：--> code:" + s + ",desc:" + s1);
  }

  @Override
  public void onSuccess(String registId) {
    Log.i(PushInit.getTag(), "deviceToken --> " + registId);
    Prefs.putString2(context, "deviceId", registId);
  }
}
