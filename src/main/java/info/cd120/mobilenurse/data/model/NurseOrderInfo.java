/*
 * Holds one nurse order's details and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel, and the Parcel constructor, reached through
 * CREATOR, reads them back. Both walk the same fixed sequence, which is not the declaration order,
 * so a field that is added, removed or retyped must change both methods at the same position. The
 * getters and setters are plain accessors over those fields, and the no-argument constructor
 * leaves every field at its Java default until setters fill it.
 */
package info.cd120.mobilenurse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NurseOrderInfo implements Parcelable {

    private String address;

    private String age;

    private double amountPayable;

    private String appointmentDate;

    private String categoryName;

    private String contactMobile;

    private int gender;

    private String headImg;

    /**
     * lat and lon are kept as strings, so the Parcel carries them as text and nothing here parses
     * them as numbers.
     */
    private String lat;

    private String lon;

    private int mileageCode;

    private String orderId;

    private int orderStatus;

    private String organId;

    private String organName;

    private String parentServiceName;

    private String patientId;

    private String patientName;

    private String refundRefuseReason;

    private String serviceId;

    private String serviceName;

    private int serviceType;

    private String serviceUnit;

    private int taskStatus;

    private boolean estimateFlag;

    /**
     * Leaves numbers at 0, strings null and estimateFlag false until the setters are called.
     */
    public NurseOrderInfo() {

    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and reading one out of step
     * shifts every later value. For example, swapping the readInt calls for serviceType and
     * taskStatus would silently exchange their values, and pairing a readString with a writeInt
     * misaligns everything after it.
     */
    protected NurseOrderInfo(Parcel in) {
        address = in.readString();
        age = in.readString();
        amountPayable = in.readDouble();
        appointmentDate = in.readString();
        categoryName = in.readString();
        contactMobile = in.readString();
        gender = in.readInt();
        headImg = in.readString();
        lat = in.readString();
        lon = in.readString();
        orderId = in.readString();
        orderStatus = in.readInt();
        parentServiceName = in.readString();
        patientName = in.readString();
        refundRefuseReason = in.readString();
        serviceId = in.readString();
        serviceName = in.readString();
        serviceType = in.readInt();
        taskStatus = in.readInt();
        serviceUnit = in.readString();
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        estimateFlag = in.readByte() != 0;
        // patientId, organName, organId and mileageCode come after estimateFlag in the stream
        // rather than at their declaration positions, and they must stay last, in this order, on
        // both sides.
        patientId = in.readString();
        organName = in.readString();
        organId = in.readString();
        mileageCode=in.readInt();
    }


    /**
     * Android calls createFromParcel to rebuild an instance from the stream and newArray to
     * allocate typed arrays; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<NurseOrderInfo> CREATOR = new Creator<NurseOrderInfo>() {
        @Override
        public NurseOrderInfo createFromParcel(Parcel in) {
            return new NurseOrderInfo(in);
        }

        @Override
        public NurseOrderInfo[] newArray(int size) {
            return new NurseOrderInfo[size];
        }
    };


    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public double getAmountPayable() {
        return amountPayable;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getParentServiceName() {
        return parentServiceName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRefundRefuseReason() {
        return refundRefuseReason;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public boolean isEstimateFlag() {
        return estimateFlag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAmountPayable(double amountPayable) {
        this.amountPayable = amountPayable;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setEstimateFlag(boolean estimateFlag) {
        this.estimateFlag = estimateFlag;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setParentServiceName(String parentServiceName) {
        this.parentServiceName = parentServiceName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setRefundRefuseReason(String refundRefuseReason) {
        this.refundRefuseReason = refundRefuseReason;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getMileageCode() {
        return mileageCode;
    }

    public void setMileageCode(int mileageCode) {
        this.mileageCode = mileageCode;
    }

    public String getOrganId() {
        return organId;
    }

    public String getOrganName() {
        return organName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order mirrors the Parcel constructor field by field, and flags is ignored. Null
     * strings are written as null and read back as null by readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(age);
        dest.writeDouble(amountPayable);
        dest.writeString(appointmentDate);
        dest.writeString(categoryName);
        dest.writeString(contactMobile);
        dest.writeInt(gender);
        dest.writeString(headImg);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(orderId);
        dest.writeInt(orderStatus);
        dest.writeString(parentServiceName);
        dest.writeString(patientName);
        dest.writeString(refundRefuseReason);
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeInt(serviceType);
        dest.writeInt(taskStatus);
        dest.writeString(serviceUnit);
        dest.writeByte((byte) (estimateFlag ? 1 : 0));
        dest.writeString(patientId);
        dest.writeString(organName);
        dest.writeString(organId);
        dest.writeInt(mileageCode);
    }
}
