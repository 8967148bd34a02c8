/*
 * Holds one chat message: sender, receiver, content, type, optional file name and URL, and group,
 * message and appointment ids, with getters and setters and no logic. Every field is a String, so
 * send time and message type are neither parsed nor checked here.
 */
package info.cd120.mobilenurse.data.model;

public class IMMsgBean {
    /**
     * Most field names start with a capital letter, so the setters below assign them without this,
     * relying on the parameter name differing in case.
     */
    private String Sender;
    private String Receiver;
    private String MsgContent;
    private String SendTime;
    private String MsgType;
    private String FileUrl;
    private String FileName;
    private String ThirdSdkAccount;
    private String groupId;
    private String msgId;
    private String appointmentId;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return MsgType;
    }

    public String getReceiver() {
        return Receiver;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getSender() {
        return Sender;
    }

    public String getThirdSdkAccount() {
        return ThirdSdkAccount;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setFileName(String fileName) {
        // FileName and fileName are different identifiers in Java; naming the parameter FileName
        // would turn this into a self-assignment and leave the field unchanged.
        FileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public void setThirdSdkAccount(String thirdSdkAccount) {
        ThirdSdkAccount = thirdSdkAccount;
    }

}
