/*
 * Holds only an order id, readable and settable; the field is package-private.
 */
package info.cd120.mobilenurse.data.model;

public class NurseHistoryBean {
    String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
