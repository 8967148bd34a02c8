package info.cd120.im.entity;

/**
 * One message of the server's chat history (data of im/getmsg). The capitalised keys follow the
 * server's names, as in the app's IMMsgBean. sendTime is "yyyy-MM-dd HH:mm:ss"; msgType is
 * "system" or a MessageType name; msgVersion 1 is the older format.
 */
public class SyncedIMMsg {
    private String msgId;
    private String SendTime;
    private String Sender;
    private String Receiver;
    private String groupId;
    private String appointmentId;
    private String businessCode;
    private int duration;
    private String MsgType;
    private int msgVersion;
    private String MsgContent;
    private String FileUrl;

    public String getMsgId() {
        return msgId;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getSender() {
        return Sender;
    }

    public String getReceiver() {
        return Receiver;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public int getDuration() {
        return duration;
    }

    public String getMsgType() {
        return MsgType;
    }

    public int getMsgVersion() {
        return msgVersion;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public String getFileUrl() {
        return FileUrl;
    }
}
