package info.cd120.im.db.entity;

import info.cd120.utils.GsonHolder;

/**
 * The JSON payload of every IM custom element, also stored in the message table's ext column.
 * msgType is a MessageType name, callType a CallSignal name; extFeilds (spelled so on the wire)
 * holds the sender's extra JSON such as {"name": ...}.
 */
public class IMExt implements Cloneable {
    private String msgId;
    private String msgType;
    private String callType;
    private String busiId;
    private String busiCode;
    private String content;
    private int duration;
    private String extFeilds;
    private String envProfile;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtFeilds() {
        return extFeilds;
    }

    public void setExtFeilds(String extFeilds) {
        this.extFeilds = extFeilds;
    }

    public String getEnvProfile() {
        return envProfile;
    }

    public void setEnvProfile(String envProfile) {
        this.envProfile = envProfile;
    }

    @Override
    public IMExt clone() {
        try {
            return (IMExt) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The JSON sent in custom elements and stored in the database. */
    @Override
    public String toString() {
        return GsonHolder.INSTANCE.getGson().toJson(this);
    }
}
