/*
 * Receives push messages and turns some of them into event-bus events. Custom messages whose
 * actionType is "refresh_to-accept" and that carry an eventFlowId post an OrderBeenAcceptedEvent.
 * Notification messages post the shared OrderAcceptedEvent when notifyCode or actionType maps
 * through OrderEvents.fromCode.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

final class PushMessageHandler extends UmengMessageHandler {

  @Override
  public void dealWithCustomMessage(Context context, UMessage uMessage) {
    super.dealWithCustomMessage(context, uMessage);
    Log.i(PushInit.getTag(), "custom receiver:" + uMessage.getRaw().toString());
    String actionType = uMessage.extra.get("actionType");
    String eventFlowId = uMessage.extra.get("eventFlowId");
    // Without an eventFlowId nothing is posted, since the event's constructor rejects null.
    if (actionType != null && actionType.equals("refresh_to-accept")) {
      if (eventFlowId != null) {
        EventBus.getDefault().post(new OrderEvents.OrderBeenAcceptedEvent(eventFlowId));
      }
    }
  }

  @Override
  public void dealWithNotificationMessage(Context context, UMessage uMessage) {
    super.dealWithNotificationMessage(context, uMessage);
    Log.i(PushInit.getTag(), "notification receiver:" + uMessage.getRaw().toString());
    // Both keys are checked on their own, so a message whose notifyCode and actionType are both
    // "to-accept" posts the event twice.
    Map<String, String> extra = uMessage.extra;
    if (extra != null) {
      String notifyCode = extra.get("notifyCode");
      if (notifyCode != null) {
        OrderEvents.OrderAcceptedEvent event = OrderEvents.instance.fromCode(notifyCode);
        if (event != null) {
          EventBus.getDefault().post(event);
        }
      }

      String actionType = extra.get("actionType");
      if (actionType != null) {
        OrderEvents.OrderAcceptedEvent event = OrderEvents.instance.fromCode(actionType);
        if (event != null) {
          EventBus.getDefault().post(event);
        }
      }

    }

  }
}
