/*
 * Request for a form's address, identified by an id and by a type given as a string.
 */
package info.cd120.mobilenurse.data.model;

public class GetFormUrlReq extends BaseRequest {
    // 表单ID
    private String formId;
    // 表单类型
    private String formType;

    public GetFormUrlReq(String formId, String formType) {
        this.formId = formId;
        this.formType = formType;
    }
}
