/*
 * Models a paged list of nurse orders, where each Item carries its flow identifiers and status,
 * the actions taken on it and the details stored in createTaskData. A response holds one page of
 * Items plus paging figures. Each Item holds ActionInfo entries, and each ActionInfo points to an
 * ActionData, whose FormInfo names a form, and to an ExecuteData that bundles picture lists, an
 * added-order list, form results, a review and sign records. Every class except PictureData has an
 * implicit no-argument constructor and mutable fields, so each can be built empty and filled
 * through setters.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class NurseOrderListRes {

    /**
     * content
     * orderBy
     * pageNum
     * pageSize
     * total
     * totalPages
     * asc
     */

    private List<Item> content;

    /**
     * orderBy and asc are stored without interpretation, and asc reads false when it is never set.
     */
    private String orderBy;

    /**
     * pageNum, pageSize, total and totalPages are kept as given, and nothing here checks that they
     * agree. For example, total 45 with pageSize 20 implies 3 pages, but the class keeps whatever
     * totalPages is set.
     */
    private int pageNum;

    private int pageSize;

    private int total;

    private int totalPages;

    private boolean asc;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes affect this
     * response; it is null until setContent is called.
     */
    public List<Item> getContent() {
        return content;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isAsc() {
        return asc;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public void setContent(List<Item> content) {
        this.content = content;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * One order in the page. The time fields differ in type: startTime and serverTime are strings,
     * while overTime and endTimestamp are longs that read 0 when unset, so callers must handle
     * both forms.
     */
    public static class Item {
        /**
         * orderId
         * flowName
         * eventFlowId
         * status
         * statusDesc
         * startTime
         * serverTime
         * headImg
         * userId
         * overTime
         * actionInfos
         * flowCode
         * endTimestamp
         */

        private String orderId;

        private String flowName;

        private String eventFlowId;

        private int status;

        private String statusDesc;

        private String startTime;

        private String serverTime;

        private String headImg;

        private String userId;

        private long overTime;

        private String flowCode;

        private long endTimestamp;

        /**
         * images is a plain list of strings, separate from the PictureData lists kept under each
         * action's ExecuteData.
         */
        private List<String> images;

        /**
         * This list is null until it is set, and nothing here substitutes an empty list, so code
         * that iterates it must check for null.
         */
        private List<ActionInfo> actionInfos;

        /**
         * Null when never set, and getCreateTaskData returns it without a check.
         */
        private CreateTaskDataBean createTaskData;

        public String getOrderId() {
            return orderId;
        }

        public String getFlowName() {
            return flowName;
        }

        public String getEventFlowId() {
            return eventFlowId;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserId() {
            return userId;
        }

        public long getOverTime() {
            return overTime;
        }

        public List<ActionInfo> getActionInfos() {
            return actionInfos;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public CreateTaskDataBean getCreateTaskData() {
            return createTaskData;
        }

        public List<String> getImages() {
            return images;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setFlowName(String flowName) {
            this.flowName = flowName;
        }

        public void setEventFlowId(String eventFlowId) {
            this.eventFlowId = eventFlowId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setActionInfos(List<ActionInfo> actionInfos) {
            this.actionInfos = actionInfos;
        }

        public void setCreateTaskData(CreateTaskDataBean createTaskData) {
            this.createTaskData = createTaskData;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Returns true when flowCode exactly equals either of two fixed codes. The match is
         * case-sensitive, so "Hospital_Nursing" returns false. flowCode must be set first, because
         * equals is called on it and a null flowCode throws NullPointerException.
         */
        public boolean isHospitalNursing() {
            return flowCode.equals("hospital_nursing") || flowCode.equals("make_day_nurseing");
        }

        /**
         * One action on the order: actionCode, actionId and actionName identify it, actionData
         * leads to a form description, and executeData to the results recorded for the action.
         * actionData and executeData are separate objects, and either may be null.
         */
        public static class ActionInfo {
            /**
             * actionCode
             * actionData
             * actionId
             * actionName
             */

            private String actionCode;

            private ActionData actionData;

            private String actionId;

            private String actionName;

            private ExecuteData executeData;

            public String getActionCode() {
                return actionCode;
            }

            public ActionData getActionData() {
                return actionData;
            }

            public String getActionId() {
                return actionId;
            }

            public String getActionName() {
                return actionName;
            }

            public void setActionCode(String actionCode) {
                this.actionCode = actionCode;
            }

            public void setActionData(ActionData actionData) {
                this.actionData = actionData;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public void setActionName(String actionName) {
                this.actionName = actionName;
            }

            public ExecuteData getExecuteData() {
                return executeData;
            }

            public void setExecuteData(ExecuteData executeData) {
                this.executeData = executeData;
            }
        }

        /**
         * Holds the patient, place, schedule and amount values attached to an order. The types are
         * mixed: lat, lon and age are strings; gender, distanceDisplay and timeInterval are ints;
         * oldCustomer is a boolean; totalAmount is a double. Unset numbers therefore read 0 and
         * unset flags false.
         */
        public static class CreateTaskDataBean {

            private String address;

            private String lon;

            private String patientId;

            private String symptomTags;

            private String lat;

            private String organId;

            private boolean oldCustomer;

            private String serviceCode;

            private String age;

            private String patientName;

            private String endDate;

            private int gender;

            private int distanceDisplay;

            private String telPhone;

            private String serviceDate;
            private int timeInterval;

            public int getTimeInterval() {
                return timeInterval;
            }

            public void setTimeInterval(int timeInterval) {
                this.timeInterval = timeInterval;
            }

            public String getTimeSlice() {
                return timeSlice;
            }

            public void setTimeSlice(String timeSlice) {
                this.timeSlice = timeSlice;
            }

            /**
             * timeSlice and totalAmount are declared among the accessors. Placement does not
             * matter in Java, so they are ordinary fields of the class like the others.
             */
            private String timeSlice;

            private double totalAmount;

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getServiceDate() {
                return serviceDate;
            }

            public void setServiceDate(String serviceDate) {
                this.serviceDate = serviceDate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getSymptomTags() {
                return symptomTags;
            }

            public void setSymptomTags(String symptomTags) {
                this.symptomTags = symptomTags;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getOrganId() {
                return organId;
            }

            public void setOrganId(String organId) {
                this.organId = organId;
            }

            public boolean isOldCustomer() {
                return oldCustomer;
            }

            public void setOldCustomer(boolean oldCustomer) {
                this.oldCustomer = oldCustomer;
            }

            public String getServiceCode() {
                return serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getDistanceDisplay() {
                return distanceDisplay;
            }

            public void setDistanceDisplay(int distanceDisplay) {
                this.distanceDisplay = distanceDisplay;
            }

            public String getTelPhone() {
                return telPhone;
            }

            public void setTelPhone(String telPhone) {
                this.telPhone = telPhone;
            }
        }
    }

    /**
     * Declared on the outer response rather than inside Item, yet referenced by ActionInfo; it
     * only wraps one FormInfo, which is null until set.
     */
    public static class ActionData {

        private FormInfo formInfo;

        public FormInfo getFormInfo() {
            return formInfo;
        }

        public void setFormInfo(FormInfo formInfo) {
            this.formInfo = formInfo;
        }
    }

    /**
     * Names a form by id, name and type, all kept as plain strings.
     */
    public static class FormInfo {
        /**
         * formId
         * formName
         * formType
         */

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

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public void setFormType(String formType) {
            this.formType = formType;
        }
    }

    /**
     * Collects what was recorded for an action. Four lists share the PictureData type and differ
     * only by field, and every field here is null when not set. The fields use underscored names,
     * and the getters and setters repeat those names, so renaming a field also changes the name
     * that any field-based mapping sees.
     */
    public static class ExecuteData {

        private List<PictureData> nurse_accompany_picture;

        private List<AdditionOrderBean> nurse_added;

        private FormData nurse_form;

        private List<PictureData> nurse_picture;

        private List<PictureData> nurse_picture_after;

        private List<PictureData> nurse_picture_nurseing;

        private QueryNurseCommentRes nurse_review;

        private List<SignData> nurse_sign;

        public List<PictureData> getNurse_accompany_picture() {
            return nurse_accompany_picture;
        }

        public List<AdditionOrderBean> getNurse_added() {
            return nurse_added;
        }

        public FormData getNurse_form() {
            return nurse_form;
        }

        public List<PictureData> getNurse_picture() {
            return nurse_picture;
        }

        public List<PictureData> getNurse_picture_after() {
            return nurse_picture_after;
        }

        public List<PictureData> getNurse_picture_nurseing() {
            return nurse_picture_nurseing;
        }

        public QueryNurseCommentRes getNurse_review() {
            return nurse_review;
        }

        public List<SignData> getNurse_sign() {
            return nurse_sign;
        }

        public void setNurse_accompany_picture(List<PictureData> nurse_accompany_picture) {
            this.nurse_accompany_picture = nurse_accompany_picture;
        }

        public void setNurse_added(List<AdditionOrderBean> nurse_added) {
            this.nurse_added = nurse_added;
        }

        public void setNurse_form(FormData nurse_form) {
            this.nurse_form = nurse_form;
        }

        public void setNurse_picture(List<PictureData> nurse_picture) {
            this.nurse_picture = nurse_picture;
        }

        public void setNurse_picture_after(List<PictureData> nurse_picture_after) {
            this.nurse_picture_after = nurse_picture_after;
        }

        public void setNurse_picture_nurseing(List<PictureData> nurse_picture_nurseing) {
            this.nurse_picture_nurseing = nurse_picture_nurseing;
        }

        public void setNurse_review(QueryNurseCommentRes nurse_review) {
            this.nurse_review = nurse_review;
        }

        public void setNurse_sign(List<SignData> nurse_sign) {
            this.nurse_sign = nurse_sign;
        }
    }

    /**
     * Result of a filled form: data holds three text entries, while rate and status are ints that
     * read 0 when absent.
     */
    public static class FormData {
        /**
         * data
         * rate
         * status
         */

        private DataBean data;

        private int rate;

        private int status;

        public DataBean getData() {
            return data;
        }

        public int getRate() {
            return rate;
        }

        public int getStatus() {
            return status;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class DataBean {
            /**
             * diagnoseName
             * userState
             * diagnoseState
             */

            private String diagnoseName;

            private String diagnoseState;

            private String userState;

            public String getDiagnoseName() {
                return diagnoseName;
            }

            public String getDiagnoseState() {
                return diagnoseState;
            }

            public String getUserState() {
                return userState;
            }

            public void setDiagnoseName(String diagnoseName) {
                this.diagnoseName = diagnoseName;
            }

            public void setDiagnoseState(String diagnoseState) {
                this.diagnoseState = diagnoseState;
            }

            public void setUserState(String userState) {
                this.userState = userState;
            }
        }
    }

    /**
     * Has only the two-argument constructor, so instances cannot be created without passing a url
     * and a description. The description is stored in the field desc, and getDescription and
     * setDescription read and write that same field. Anything that looks at field names therefore
     * sees desc, not description.
     */
    public static class PictureData {
        private String url;

        private String desc;

        public PictureData(String url, String description) {
            this.url = url;
            this.desc = description;
        }

        public String getDescription() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public void setDescription(String description) {
            this.desc = description;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One sign record: who signed (userId, userName), where (lat and lon as strings) and when
     * (signTime as a string). Nothing here parses or checks these values.
     */
    public static class SignData {

        private String userId;

        private String lon;

        private String signTime;

        private String lat;

        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
