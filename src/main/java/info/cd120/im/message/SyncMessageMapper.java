/*
 * Maps a message from the server sync API to a local IMMessage. It returns null when a system
 * message's content is not valid JSON. Common fields are copied first, and direction follows from
 * whether the current user is the sender. Type and body then depend on msgVersion and msgType.
 * OTHER messages keep their raw content in the ext fields.
 */
package info.cd120.im.message;

import info.cd120.im.ImManager;
import info.cd120.im.MessageDirection;
import info.cd120.im.MessageType;
import info.cd120.im.ReadState;
import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMExt;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.entity.SyncedIMMsg;
import info.cd120.utils.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SyncMessageMapper {

    public static IMMessage toMessage(SyncedIMMsg syncedMsg) {
        IMMessage imMessage = new IMMessage(syncedMsg.getMsgId());// 1. 解析Id
        imMessage.setDate(new Date(DateUtils.parseDateTime(syncedMsg.getSendTime())));// 2. 解析发送时间
        imMessage.setLoginUser(ImManager.INSTANCE.getUserId());// 3. 解析LoginUser
        imMessage.setSender(syncedMsg.getSender());//4. 解析sender
        imMessage.setReceiver(syncedMsg.getReceiver());// 5. 解析receiver
        imMessage.setGroupId(syncedMsg.getGroupId());
        imMessage.setBusinessId(syncedMsg.getAppointmentId());//6. 解析关联预约
        imMessage.setBusinessCode(syncedMsg.getBusinessCode());//7. 解析业务代码
        imMessage.setDuration(syncedMsg.getDuration());//语音时长

        // Messages sent by the logged-in user count as already sent; all others are incoming, with
        // read state None.
        if (ImManager.INSTANCE.getUserId().equals(syncedMsg.getSender())) {// 8. 解析发送状态和消息方向
            imMessage.setDirection(MessageDirection.Send);
            imMessage.setSendStatus(SendState.Success);
        } else {
            imMessage.setDirection(MessageDirection.Receive);
            imMessage.setReadStatus(ReadState.None);
        }

        String msgType = syncedMsg.getMsgType();
        // Any version other than 1 uses the newer format, in which system content is a JSON
        // object.
        if (syncedMsg.getMsgVersion() != 1) {// 1. 非V1类型消息
            if (msgType.equals("system")) {// 1. 处理系统消息
                String msgText = syncedMsg.getMsgContent();// 解析json
                try {
                    JSONObject rootObj = (JSONObject) new JSONTokener(msgText).nextValue();

                    // Only messageType 1 gives SYSTEM, with its text taken from data.text; a
                    // missing messageType reads as 0 and gives OTHER.
                    if (rootObj.optInt("messageType") == 1) {// 如果是系统通知
                        imMessage.setMessageType(MessageType.SYSTEM);
                        imMessage.setBody(rootObj.optJSONObject("data").optString("text"));
                    } else {
                        imMessage.setMessageType(MessageType.OTHER);
                    }
                } catch (JSONException e) {
                    // Unparseable system content drops the whole message, so callers must handle
                    // null.
                    return null;
                }
            } else {//2. 处理文字、图片、语音
                imMessage.setBody(syncedMsg.getMsgContent());// 2.1 解析消息文字、地址信息
                imMessage.setUrl(syncedMsg.getFileUrl());
                // A type name that is not a MessageType constant becomes OTHER.
                imMessage.setMessageType(parseType(syncedMsg.getMsgType()));
            }
        } else {//2. 兼容V1消息
            // Version 1 messages are read the same way as the newer text, picture and sound path.
            imMessage.setMessageType(parseType(syncedMsg.getMsgType()));
            imMessage.setBody(syncedMsg.getMsgContent());
            imMessage.setUrl(syncedMsg.getFileUrl());
        }

        IMExt imExt = new IMExt();
        // Only OTHER messages keep the raw content in ext; every other type gets an empty IMExt.
        if (imMessage.getMessageType() == MessageType.OTHER) {
            imExt.setExtFeilds(syncedMsg.getMsgContent());
        }
        imMessage.setExt(imExt);

        return imMessage;
    }

    /**
     * Enum.valueOf matches constant names exactly, so the case must agree for a type to be
     * recognised.
     */
    private static MessageType parseType(String type) {
        try {
            return MessageType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return MessageType.OTHER;
        }
    }
}
