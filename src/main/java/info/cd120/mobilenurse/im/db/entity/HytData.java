/*
 * Carries message metadata as a Parcelable so it can pass between Android components, and renders
 * itself as JSON through the shared Gson instance. The parcel constructor and writeToParcel must
 * handle the nine fields in the same order and with the same types; a mismatch on either side
 * shifts every later field.
 */
package info.cd120.mobilenurse.im.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import info.cd120.utils.GsonHolder;

public class HytData implements Parcelable {

    /**
     * Starts at 2000 and has no getter or setter, so outside this class it changes only through a
     * parcel, which still writes and reads it.
     */
    private int UserAction = 2000;
    private String msgId, appointmentId, msgType, groupId;
    private int duration;
    /**
     * Fixed default with no setter; a parceled copy takes whatever value was written, so it
     * survives the round trip unchanged.
     */
    private String businessCode = "hxgy-hosplat-nurse-consultation";
    private String attacheUrl, doctorName;

    /**
     * Used by CREATOR. The reads overwrite the field defaults, including UserAction and
     * businessCode.
     */
    protected HytData(Parcel in) {
        UserAction = in.readInt();
        msgId = in.readString();
        doctorName = in.readString();
        appointmentId = in.readString();
        businessCode = in.readString();
        msgType = in.readString();
        attacheUrl = in.readString();
        duration = in.readInt();
        groupId = in.readString();
    }

    public HytData() {
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAttacheUrl() {
        return attacheUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getDuration() {
        return duration;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAttacheUrl(String attacheUrl) {
        this.attacheUrl = attacheUrl;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        // Serializes this object with the Gson instance from GsonHolder, so the resulting text
        // depends on that instance's configuration.
        return GsonHolder.INSTANCE.getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(UserAction);
        dest.writeString(msgId);
        dest.writeString(doctorName);
        dest.writeString(appointmentId);
        dest.writeString(businessCode);
        dest.writeString(msgType);
        dest.writeString(attacheUrl);
        dest.writeInt(duration);
        dest.writeString(groupId);
    }

    public static final Creator<HytData> CREATOR = new Creator<HytData>() {
        @Override
        public HytData createFromParcel(Parcel in) {
            return new HytData(in);
        }

        @Override
        public HytData[] newArray(int size) {
            return new HytData[size];
        }
    };
}
