/*
 * Holds one chat message as a plain mutable record. The constructor takes only the id, public
 * fields hold the columns the DAO touches, and private fields behind getters and setters hold the
 * rest. Two static helpers go straight to the message DAO through IMDatabase.Companion. As an
 * OrderedMessage, it is ordered by time among other such values, like SystemMsg. No setter checks
 * or converts its argument, so every field but id stays null (duration 0) until a caller fills it.
 */
package info.cd120.im.db.entity;

import info.cd120.im.MessageDirection;
import info.cd120.im.MessageType;
import info.cd120.im.ReadState;
import info.cd120.im.SendState;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.db.IMDatabase;

import java.util.Date;
import java.util.List;

/**
 * A chat message, stored in the table "message" (schema in IMDatabaseOpenCallback). The DAO reads
 * and writes sender, date, businessId, businessCode, messageType, direction, ext and id directly;
 * id is reassigned when the payload carries the sender's message id.
 */
public class IMMessage implements OrderedMessage {
    public String id;
    public String sender;
    public Date date;
    /**
     * With businessCode, ties the message to its chat; setRead and the draft table both work by
     * business id.
     */
    public String businessId;
    public String businessCode;
    public MessageType messageType;
    public MessageDirection direction;
    /**
     * getExt returns the stored instance itself, so changes through it show up in this message;
     * IMExt.clone gives a separate copy whose fields are all strings or an int.
     */
    public IMExt ext;
    private String loginUser;
    private String receiver;
    private String groupId;
    private String body;
    private String path;
    private String url;
    /**
     * Neither state has a default; both stay null until set.
     */
    private SendState sendStatus;
    private ReadState readStatus;
    /**
     * Starts at 0; IMExt has its own duration field, and nothing here keeps the two in step.
     */
    private int duration;
    private String remark;
    /** Not stored: display name and portrait, set by the screen (ChattingCallback.onPrepareMessage). */
    private String name;
    private String portrait;

    /**
     * Sets only id; date in particular must be set before the message is ordered.
     */
    public IMMessage(String id) {
        this.id = id;
    }

    /** Marks every message of these businesses read. */
    public static void setRead(List<String> businessIds) {
        IMDatabase.Companion.getMessageDao().markReadByBusinessIds(businessIds);
    }

    /** Whether a message with this id is stored. */
    public static boolean checkExist(String msgId) {
        // A count rather than a fetch, so any number of rows above zero gives true, duplicates
        // included.
        return IMDatabase.Companion.getMessageDao().countById(msgId) > 0;
    }

    @Override
    public long timeForOrder() {
        return date.getTime();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageDirection getDirection() {
        return direction;
    }

    public void setDirection(MessageDirection direction) {
        this.direction = direction;
    }

    public IMExt getExt() {
        return ext;
    }

    public void setExt(IMExt ext) {
        this.ext = ext;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SendState getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(SendState sendStatus) {
        this.sendStatus = sendStatus;
    }

    public ReadState getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(ReadState readStatus) {
        this.readStatus = readStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
