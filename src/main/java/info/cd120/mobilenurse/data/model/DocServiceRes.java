/*
 * Describes one service permission entry through plain getters and setters: ids, a parent service
 * id, code, name, type, status and two long timestamps. It implements Serializable with a
 * serialVersionUID fixed from a string hash, so instances can go through Java serialization.
 */
package info.cd120.mobilenurse.data.model;

import java.io.Serializable;

/**
 * 获取权限
 */
public class DocServiceRes implements Serializable {
    /**
     * String.hashCode is defined by the language, so this gives the same value on every build.
     * Changing the literal changes the UID and makes older serialized instances fail with
     * InvalidClassException.
     */
    public static final long serialVersionUID = "DocServiceRes".hashCode();

    private long createTime;
    private String parentServiceId;
    private String serviceCode;
    private String serviceId;
    private String serviceName;
    /**
     * serviceType and status are raw int codes, 0 until set, and their meanings are not given in
     * this class.
     */
    private int serviceType;
    private int status;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getParentServiceId() {
        return parentServiceId;
    }

    public void setParentServiceId(String parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
