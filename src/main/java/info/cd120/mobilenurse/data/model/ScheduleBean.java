/*
 * Mutable record of one schedule slot. It holds the date, start and end times, id, service code
 * and name, and a remark, plus int codes for status, time interval, week day, count and a checked
 * tag. Each field has a getter and setter that store the value as given. Nothing here checks that
 * the start time precedes the end time, or that the date agrees with the week day.
 */
package info.cd120.mobilenurse.data.model;

public class ScheduleBean {

    private String scheduleDate;
    private String scheduleEndTime;
    private String scheduleId;
    private String scheduleStartTime;
    /**
     * The int status, interval and week day fields all start at 0, so a fresh bean reports code 0
     * for each until it is filled.
     */
    private int scheduleStatus;
    private int scheduleTimeInterval;
    private int scheduleWeekDay;
    private String serviceCode;
    private String serviceName;
    private String remark;
    /**
     * A plain int with no lower bound here, so negative counts are stored as given.
     */
    private int scheduleNum;
    /**
     * Kept as an int rather than a boolean, so callers decide which values mean checked. It starts
     * at 0.
     */
    private int checkedTag;

    /**
     * The checked tag setter and getter come first, but field access does not depend on method
     * order.
     */
    public void setCheckedTag(int checkedTag) {
        this.checkedTag = checkedTag;
    }

    public int getCheckedTag() {
        return checkedTag;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }

    public int getScheduleTimeInterval() {
        return scheduleTimeInterval;
    }

    public int getScheduleWeekDay() {
        return scheduleWeekDay;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setScheduleTimeInterval(int scheduleTimeInterval) {
        this.scheduleTimeInterval = scheduleTimeInterval;
    }

    public void setScheduleWeekDay(int scheduleWeekDay) {
        this.scheduleWeekDay = scheduleWeekDay;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setScheduleNum(int scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public int getScheduleNum() {
        return scheduleNum;
    }
}
