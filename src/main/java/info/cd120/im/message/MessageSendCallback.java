/*
 * Handles the TIM SDK result of sending a message and records it through the ChatSession. Success
 * stamps the message with the server time and marks it Success; an error logs the code and marks
 * it Fail.
 */
package info.cd120.im.message;

import android.util.Log;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMMessage;

import java.util.Date;

public final class MessageSendCallback implements TIMValueCallBack<TIMMessage> {
    final ChatSession owner;
    final IMMessage message;

    MessageSendCallback(ChatSession chatSession, IMMessage message) {
        this.owner = chatSession;
        this.message = message;
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        IMMessage message = this.message;
        long millisPerSecond = 1000;
        // server time is in seconds; keep a local millisecond part
        message.setDate(new Date(timMessage.timestamp() * millisPerSecond + (System.currentTimeMillis() % millisPerSecond)));
        owner.updateStatus(message, SendState.Success);
    }

    @Override
    public void onError(int code, String desc) {
        Log.w("IM", "IM聊天消息发送失败：" + code + ", " + desc);
        owner.updateStatus(message, SendState.Fail);
    }
}
