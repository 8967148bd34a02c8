/*
 * Request carrying one order id, set only through the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class QueryNurseTaskReq extends BaseRequest {
    private String orderId;

    public QueryNurseTaskReq(String orderId) {
        this.orderId = orderId;
    }
}
