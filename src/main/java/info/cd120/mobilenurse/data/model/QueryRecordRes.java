/*
 * Response holding a list of Bean entries, each naming one form answer with its form name, service
 * id, type, creation time and order id.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class QueryRecordRes {

    /**
     * Null until set, and stored by reference, so getContent hands back the same list that was
     * passed in.
     */
    private List<Bean> content;

    public List<Bean> getContent() {
        return content;
    }

    public void setContent(List<Bean> content) {
        this.content = content;
    }

    /**
     * All fields are strings that stay null until set; createTime is not parsed here, so comparing
     * or formatting it needs parsing first.
     */
    public static class Bean {

        private String formAnswerId;
        private String formName;
        private String formServiceId;
        private String formType;
        private String createTime;
        private String orderId;

        public String getCreateTime() {
            return createTime;
        }

        public String getFormAnswerId() {
            return formAnswerId;
        }

        public String getFormName() {
            return formName;
        }

        public String getFormServiceId() {
            return formServiceId;
        }

        public String getFormType() {
            return formType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFormAnswerId(String formAnswerId) {
            this.formAnswerId = formAnswerId;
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

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
