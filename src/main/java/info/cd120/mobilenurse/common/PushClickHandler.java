/*
 * Handles taps on push notifications: each of the three overrides runs the push SDK's default
 * action through super first, then logs the message's raw content under PushInit's tag.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

final class PushClickHandler extends UmengNotificationClickHandler {

  @Override
  public void dismissNotification(Context context, UMessage uMessage) {
    super.dismissNotification(context, uMessage);
    Log.i(PushInit.getTag(), "click dismissNotification: " + uMessage.getRaw().toString());
  }

  @Override
  public void launchApp(Context context, UMessage uMessage) {
    // Calling super before logging means the default action has already run when the log line is
    // written.
    super.launchApp(context, uMessage);
    Log.i(PushInit.getTag(), "click launchApp: " + uMessage.getRaw().toString());
  }

  @Override
  public void openActivity(Context context, UMessage uMessage) {
    super.openActivity(context, uMessage);
    Log.i(PushInit.getTag(), "click openActivity: " + uMessage.getRaw().toString());
  }
}
