/*
 * Request carrying a form id, form type and order id, all fixed at construction; the private
 * fields have no getters or setters.
 */
package info.cd120.mobilenurse.data.model;

public class QueryFormUrlReq extends BaseRequest{

    private String formId;
    private String formType;
    private String orderId;

    public QueryFormUrlReq(String formId, String formType, String orderId) {
        this.formId = formId;
        this.formType = formType;
        this.orderId = orderId;
    }
}
