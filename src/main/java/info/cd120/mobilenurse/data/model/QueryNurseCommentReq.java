/*
 * Request carrying an order id, with reviewType fixed at 2 and no way to change it.
 */
package info.cd120.mobilenurse.data.model;

public class QueryNurseCommentReq extends BaseRequest {

    private String orderId;
    private int reviewType = 2;

    public QueryNurseCommentReq(String orderId) {
        this.orderId = orderId;
    }
}
