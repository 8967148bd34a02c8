/*
 * Models one consult order as received in a list: flat order fields plus four nested objects for
 * action flags (FuncStatus), service-record details (RecordInfo), the patient's messaging account
 * (IMBean) and patient identity (PatientInfoBean). Every field has a plain getter and setter with
 * no logic, so values pass through unchanged and nothing is derived or validated. Object fields,
 * including the four nested ones, stay null until set, so a reader must null-check them before
 * going deeper, for example before getRecordInfo().getRecordId(). Setters keep the reference they
 * are given rather than a copy, so later changes to a passed object show up here.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class ConsultListBean {

    /**
     * FuncStatus flags for this order are null until set, so check them before calling
     * isCompleteAbility or isExpandAbility.
     */
    private FuncStatus abilitySet;
    private String patientConditionInfoId;
    private String patientSymptom;
    /**
     * Held as the raw string received; its accessors keep the lowercase x as getxCreateTime and
     * setxCreateTime, and no date parsing happens here.
     */
    private String xCreateTime;
    /**
     * actuallyPaid and amountPayable are independent doubles, and nothing here derives one from
     * the other. Double sums can drift, for example 0.1 + 0.2 gives 0.30000000000000004, so round
     * before comparing or showing money.
     */
    private double actuallyPaid;
    /**
     * orderType and orderStatus are raw int codes whose meanings are not defined in this class;
     * both read 0 until set.
     */
    private int orderType;
    private IMBean patientIMInfo;
    private double amountPayable;
    /**
     * Payment time is a string and null until set; this class never compares it with xCreateTime.
     */
    private String paymentTime;
    /**
     * orderId and serviceId are separate identifiers, and neither is checked for null or blank
     * here.
     */
    private String orderId;
    private String serviceId;
    private int orderStatus;
    private RecordInfo recordInfo;
    /**
     * Patient identity block, whereas patientIMInfo holds the messaging account instead.
     */
    private PatientInfoBean patientInfo;


    public FuncStatus getAbilitySet() {
        return abilitySet;
    }

    public void setAbilitySet(FuncStatus abilitySet) {
        this.abilitySet = abilitySet;
    }

    public double getActuallyPaid() {
        return actuallyPaid;
    }

    public void setActuallyPaid(double actuallyPaid) {
        this.actuallyPaid = actuallyPaid;
    }

    public double getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(double amountPayable) {
        this.amountPayable = amountPayable;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPatientConditionInfoId() {
        return patientConditionInfoId;
    }

    public void setPatientConditionInfoId(String patientConditionInfoId) {
        this.patientConditionInfoId = patientConditionInfoId;
    }

    public IMBean getPatientIMInfo() {
        return patientIMInfo;
    }

    public void setPatientIMInfo(IMBean patientIMInfo) {
        this.patientIMInfo = patientIMInfo;
    }

    public PatientInfoBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfoBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public String getPatientSymptom() {
        return patientSymptom;
    }

    public void setPatientSymptom(String patientSymptom) {
        this.patientSymptom = patientSymptom;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
        this.recordInfo = recordInfo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getxCreateTime() {
        return xCreateTime;
    }

    public void setxCreateTime(String xCreateTime) {
        this.xCreateTime = xCreateTime;
    }

    /**
     * Two independent booleans, both false until set, so an order that received no flags reads as
     * having neither ability.
     */
    public static class FuncStatus {

        private boolean completeAbility;
        private boolean expandAbility;

        public boolean isCompleteAbility() {
            return completeAbility;
        }

        public void setCompleteAbility(boolean completeAbility) {
            this.completeAbility = completeAbility;
        }

        public boolean isExpandAbility() {
            return expandAbility;
        }

        public void setExpandAbility(boolean expandAbility) {
            this.expandAbility = expandAbility;
        }
    }

    /**
     * Service-record state for the consult: identifiers, start and end times as strings, and many
     * counters kept as separate ints.
     */
    public static class RecordInfo {

        private String consultedRealEndTime;
        private String consumerId;
        /**
         * consultedPauseNum, consultedPauseTimes and consultedPauseTotal are three independent
         * ints, and nothing here keeps them consistent with one another or with
         * consultedPauseTime.
         */
        private int consultedPauseNum;
        private String servantId;
        /**
         * leftServTime is stored as given, not computed from consultedServTime or the pause
         * fields.
         */
        private int leftServTime;
        private String consultedCompleteReason;
        /**
         * consultedTotalNum and consultedCurrentNum are stored separately, so any derived figure
         * is left to the reader; with total 5 and current 2, for example, the reader would compute
         * 3 remaining.
         */
        private int consultedTotalNum;
        private int consultedExtendTimes;
        private int consultedPauseTotal;
        private int consultedPauseTimes;
        private int consultedServTime;
        /**
         * Unlike the int pause counters, this pause value is a String.
         */
        private String consultedPauseTime;
        /**
         * Raw int code, 0 until set.
         */
        private int servantType;
        private String consultationStartTime;
        /**
         * recordId identifies this service record and is separate from the outer orderId and
         * serviceId.
         */
        private String recordId;
        private int consultedCurrentNum;
        /**
         * The setter stores the given list reference and the getter returns it unchanged, so edits
         * made through either side are shared; the list is null until set.
         */
        private List<String> relatedTreatementIdList;

        public String getConsultationStartTime() {
            return consultationStartTime;
        }

        public void setConsultationStartTime(String consultationStartTime) {
            this.consultationStartTime = consultationStartTime;
        }

        public String getConsultedCompleteReason() {
            return consultedCompleteReason;
        }

        public void setConsultedCompleteReason(String consultedCompleteReason) {
            this.consultedCompleteReason = consultedCompleteReason;
        }

        public int getConsultedCurrentNum() {
            return consultedCurrentNum;
        }

        public void setConsultedCurrentNum(int consultedCurrentNum) {
            this.consultedCurrentNum = consultedCurrentNum;
        }

        public int getConsultedExtendTimes() {
            return consultedExtendTimes;
        }

        public void setConsultedExtendTimes(int consultedExtendTimes) {
            this.consultedExtendTimes = consultedExtendTimes;
        }

        public int getConsultedPauseNum() {
            return consultedPauseNum;
        }

        public void setConsultedPauseNum(int consultedPauseNum) {
            this.consultedPauseNum = consultedPauseNum;
        }

        public String getConsultedPauseTime() {
            return consultedPauseTime;
        }

        public void setConsultedPauseTime(String consultedPauseTime) {
            this.consultedPauseTime = consultedPauseTime;
        }

        public int getConsultedPauseTimes() {
            return consultedPauseTimes;
        }

        public void setConsultedPauseTimes(int consultedPauseTimes) {
            this.consultedPauseTimes = consultedPauseTimes;
        }

        public int getConsultedPauseTotal() {
            return consultedPauseTotal;
        }

        public void setConsultedPauseTotal(int consultedPauseTotal) {
            this.consultedPauseTotal = consultedPauseTotal;
        }

        public String getConsultedRealEndTime() {
            return consultedRealEndTime;
        }

        public void setConsultedRealEndTime(String consultedRealEndTime) {
            this.consultedRealEndTime = consultedRealEndTime;
        }

        public int getConsultedServTime() {
            return consultedServTime;
        }

        public void setConsultedServTime(int consultedServTime) {
            this.consultedServTime = consultedServTime;
        }

        public int getConsultedTotalNum() {
            return consultedTotalNum;
        }

        public void setConsultedTotalNum(int consultedTotalNum) {
            this.consultedTotalNum = consultedTotalNum;
        }

        public String getConsumerId() {
            return consumerId;
        }

        public void setConsumerId(String consumerId) {
            this.consumerId = consumerId;
        }

        public int getLeftServTime() {
            return leftServTime;
        }

        public void setLeftServTime(int leftServTime) {
            this.leftServTime = leftServTime;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public List<String> getRelatedTreatementIdList() {
            return relatedTreatementIdList;
        }

        public void setRelatedTreatementIdList(List<String> relatedTreatementIdList) {
            this.relatedTreatementIdList = relatedTreatementIdList;
        }

        public String getServantId() {
            return servantId;
        }

        public void setServantId(String servantId) {
            this.servantId = servantId;
        }

        public int getServantType() {
            return servantType;
        }

        public void setServantType(int servantType) {
            this.servantType = servantType;
        }
    }

    /**
     * Messaging account data for the patient; its appCode is separate from BaseRequest.appCode
     * because this class does not extend BaseRequest.
     */
    public static class IMBean {

        private String userId;
        private String appCode;
        private String sdkAccount;
        /**
         * roomNum is an int, so it reads 0 until set.
         */
        private int roomNum;

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getSdkAccount() {
            return sdkAccount;
        }

        public void setSdkAccount(String sdkAccount) {
            this.sdkAccount = sdkAccount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }
    }

    /**
     * Patient identity for the order, where every string is null until set.
     */
    public static class PatientInfoBean {

        private String name;
        /**
         * gender is a raw int code that is 0 until set. age is a String, so numeric use needs
         * parsing, which throws NumberFormatException on non-digit text.
         */
        private int gender;
        private String credNo;
        private String age;
        /**
         * patientId is a separate field from IMBean.userId, and nothing here links the two.
         */
        private String patientId;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCredNo() {
            return credNo;
        }

        public void setCredNo(String credNo) {
            this.credNo = credNo;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }
    }
}
