package info.cd120.mobilenurse.data.model;

/**
 * One nursing form of a service (queryFormList); tapping it asks for the form's URL.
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
