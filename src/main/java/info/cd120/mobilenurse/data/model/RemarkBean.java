/*
 * Mutable record of one order log entry: nurse, order and user ids, integer log type and status
 * codes, a creation time string and a remark. Every field has a getter and setter with no checks.
 * The strings start null and the two int fields start at 0, so a 0 code cannot be told apart from
 * one never set.
 */
package info.cd120.mobilenurse.data.model;

public class RemarkBean {

    private String nurseId;
    private String orderId;
    private int orderLogType;
    private int orderStatus;
    private String userId;
    /**
     * Creation time stays a raw string, and no date parsing happens here.
     */
    private String xcreateTime;
    private String xremark;

    public String getNurseId() {
        return nurseId;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderLogType() {
        return orderLogType;
    }

    public void setOrderLogType(int orderLogType) {
        this.orderLogType = orderLogType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getXcreateTime() {
        return xcreateTime;
    }

    public void setXcreateTime(String xcreateTime) {
        this.xcreateTime = xcreateTime;
    }

    public String getXremark() {
        return xremark;
    }

    public void setXremark(String xremark) {
        this.xremark = xremark;
    }
}
