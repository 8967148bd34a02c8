/*
 * Holds a task's status values as given: three int statuses, an appointment time string, a list of
 * OrderBean entries, and a Status object of five boolean flags stored in the field map. Nothing
 * here derives one value from another. Each getter returns its field as set, so unset ints read 0,
 * unset flags read false, and the list and the Status object are null. OrderBean pairs an order id
 * and status with a creation-time string.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class NurseTaskRes {

    /**
     * orderStatus
     * reviewStatus
     * taskStatus
     * additionalInfoList
     * appointmentTime
     */


    public static class Status {
        /**
         * CHECK
         * COMPLETED
         * EVALUATION_FORM
         * RECORD_SHEET
         * SIGN_IN
         */

        public boolean isCHECK() {
            return CHECK;
        }

        public boolean isCOMPLETED() {
            return COMPLETED;
        }

        public boolean isEVALUATION_FORM() {
            return EVALUATION_FORM;
        }

        public boolean isRECORD_SHEET() {
            return RECORD_SHEET;
        }

        public boolean isSIGN_IN() {
            return SIGN_IN;
        }

        public void setCHECK(boolean CHECK) {
            this.CHECK = CHECK;
        }

        public void setCOMPLETED(boolean COMPLETED) {
            this.COMPLETED = COMPLETED;
        }

        public void setEVALUATION_FORM(boolean EVALUATION_FORM) {
            this.EVALUATION_FORM = EVALUATION_FORM;
        }

        public void setRECORD_SHEET(boolean RECORD_SHEET) {
            this.RECORD_SHEET = RECORD_SHEET;
        }

        public void setSIGN_IN(boolean SIGN_IN) {
            this.SIGN_IN = SIGN_IN;
        }

        /**
         * The five flags are declared after their accessors, and each defaults to false, so a
         * missing flag cannot be told apart from an explicit false.
         */
        private boolean CHECK;

        private boolean COMPLETED;

        private boolean EVALUATION_FORM;

        private boolean RECORD_SHEET;

        private boolean SIGN_IN;
    }

    private int orderStatus;

    private int reviewStatus;

    private int taskStatus;

    private String appointmentTime;

    /**
     * Null when never set, and getAdditionalInfoList returns the list itself, not a copy.
     */
    private List<OrderBean> additionalInfoList;

    /**
     * The Status object is stored under the name map even though its type is Status. getMap and
     * setMap use that name, so renaming the field changes the name seen by anything that maps
     * fields by name.
     */
    private Status map;

    public List<OrderBean> getAdditionalInfoList() {
        return additionalInfoList;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public Status getMap() {
        return map;
    }

    public void setMap(Status map) {
        this.map = map;
    }

    public void setAdditionalInfoList(List<OrderBean> additionalInfoList) {
        this.additionalInfoList = additionalInfoList;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public static class OrderBean {
        /**
         * orderId
         * orderStatus
         * xCreateTime
         */

        private String orderId;

        private int orderStatus;

        private String xCreateTime;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * The getter and setter spell the prefix XCreateTime while the field is xCreateTime; keep
         * the two in step when renaming.
         */
        public String getXCreateTime() {
            return xCreateTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setXCreateTime(String xCreateTime) {
            this.xCreateTime = xCreateTime;
        }
    }
}
