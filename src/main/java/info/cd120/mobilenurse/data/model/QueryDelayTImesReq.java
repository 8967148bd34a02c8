/*
 * Request carrying a single order id, fixed at construction with no setter.
 */
package info.cd120.mobilenurse.data.model;

public class QueryDelayTImesReq extends BaseRequest {

    private String orderId;

    public QueryDelayTImesReq(String orderId) {
        this.orderId = orderId;
    }
}
