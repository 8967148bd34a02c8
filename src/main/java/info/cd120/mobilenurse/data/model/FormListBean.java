package info.cd120.mobilenurse.data.model;

/**
 * One form of an order (queryFormList): its id, title and type, which queryFormUrl takes back.
 */
public class FormListBean {
    private String formId;
    private String formName;
    private String formType;

    public String getFormId() {
        return formId;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }
}
