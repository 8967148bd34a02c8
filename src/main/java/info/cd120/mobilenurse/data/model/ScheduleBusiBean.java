/*
 * Mutable record of one service: its id, code, name, parent service id, int type and status codes,
 * and create and update times held as long values. Getters and setters pass values through
 * unchanged, with no validation.
 */
package info.cd120.mobilenurse.data.model;

public class ScheduleBusiBean {

    /**
     * Times are longs rather than strings, unlike the date fields of the schedule beans. This
     * class does not fix their unit, and they start at 0 when not set.
     */
    private long createTime;
    /**
     * Stays null unless set, and nothing here checks that it names an existing service.
     */
    private String parentServiceId;
    private String serviceCode;
    private String serviceId;
    private String serviceName;
    private int serviceType;
    private int status;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getParentServiceId() {
        return parentServiceId;
    }

    public String getServiceCode() {
        return serviceCode;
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

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setParentServiceId(String parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
