/*
 * Mutable holder for one report form's name, service id and type string, plus an int formTypeVue.
 * Each field has a getter and setter that store values unchanged.
 */
package info.cd120.mobilenurse.data.model;

public class ReportTypeBean{

    private String formName;
    private String formServiceId;
    private String formType;
    /**
     * Defaults to 0 when never set, while the string fields default to null.
     */
    private int formTypeVue;

    public String getFormName() {
        return formName;
    }

    public String getFormServiceId() {
        return formServiceId;
    }

    public String getFormType() {
        return formType;
    }

    public int getFormTypeVue() {
        return formTypeVue;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormServiceId(String formServiceId) {
        this.formServiceId = formServiceId;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setFormTypeVue(int formTypeVue) {
        this.formTypeVue = formTypeVue;
    }

}
