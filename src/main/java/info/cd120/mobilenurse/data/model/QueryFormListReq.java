/*
 * Request carrying a form type and an order id; both are fixed at construction and have no
 * getters.
 */
package info.cd120.mobilenurse.data.model;

public class QueryFormListReq extends BaseRequest {

    private String formType;
    private String orderId;

    public QueryFormListReq(String formType, String orderId) {
        this.formType = formType;
        this.orderId = orderId;
    }
}
