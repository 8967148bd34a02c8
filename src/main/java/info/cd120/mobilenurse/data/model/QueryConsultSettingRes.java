/*
 * Response bean for one nurse's service settings: 27 flat fields covering goods details, the
 * nurse's profile and the ids of the creating and updating users. Each getter returns its field
 * and each setter overwrites it with no checks, so unset strings read null and unset ints read 0.
 * The class implements neither Serializable nor Parcelable, so its values must be copied out
 * before passing it between Android components.
 */
package info.cd120.mobilenurse.data.model;

/**
 * 落单护士提供的服务信息
 */
public class QueryConsultSettingRes {
    private String categoryCode;
    private String createUserId;
    private String description;
    /**
     * discountId and formId are opaque strings; this class neither resolves nor checks them.
     */
    private String discountId;
    private String formId;
    /**
     * Like every other field, goodsId has no uniqueness or format check.
     */
    private String goodsId;
    private String goodsName;
    /**
     * Status and type are int codes whose values this class does not define; 0 also stands for a
     * missing value.
     */
    private int goodsStatus;
    private int goodsType;
    private String headImg;
    /**
     * An int, so 0 here can mean either zero or absent; this class cannot tell them apart.
     */
    private int maxOrdersPerDay;
    private String nurseCredNo;
    private String nurseCredType;
    private String nurseDeptName;
    private String nurseEmail;
    /**
     * Gender is a String here while ProfileBean keeps gender as an int, so copying between the two
     * needs a conversion.
     */
    private String nurseGender;
    private String nurseId;
    private String nurseIntroduction;
    private String nurseName;
    private String nurseOrganization;
    private String nursePortrait;
    /**
     * Telephone is likewise a String here but a long in ProfileBean.
     */
    private String nurseTelephone;
    private String nurseTitleName;
    /**
     * Two int counters with no unit or range checks; negative values are stored as given.
     */
    private int serviceNum;
    private int serviceTime;
    /**
     * Unit is a free string; nothing here ties it to serviceNum or serviceTime.
     */
    private String unit;
    private String updateUserId;

    /**
     * Getters have no side effects and return null or 0 for fields never set.
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getFormId() {
        return formId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getMaxOrdersPerDay() {
        return maxOrdersPerDay;
    }

    public String getNurseCredNo() {
        return nurseCredNo;
    }

    public String getNurseCredType() {
        return nurseCredType;
    }

    public String getNurseDeptName() {
        return nurseDeptName;
    }

    public String getNurseEmail() {
        return nurseEmail;
    }

    public String getNurseGender() {
        return nurseGender;
    }

    public String getNurseId() {
        return nurseId;
    }

    public String getNurseIntroduction() {
        return nurseIntroduction;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getNurseOrganization() {
        return nurseOrganization;
    }

    public String getNursePortrait() {
        return nursePortrait;
    }

    public String getNurseTelephone() {
        return nurseTelephone;
    }

    public String getNurseTitleName() {
        return nurseTitleName;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public int getServiceTime() {
        return serviceTime;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    /**
     * Setters accept any value, null included, and overwrite the field at once; fields may be
     * filled in any order.
     */
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMaxOrdersPerDay(int maxOrdersPerDay) {
        this.maxOrdersPerDay = maxOrdersPerDay;
    }

    public void setNurseCredNo(String nurseCredNo) {
        this.nurseCredNo = nurseCredNo;
    }

    public void setNurseCredType(String nurseCredType) {
        this.nurseCredType = nurseCredType;
    }

    public void setNurseDeptName(String nurseDeptName) {
        this.nurseDeptName = nurseDeptName;
    }

    public void setNurseEmail(String nurseEmail) {
        this.nurseEmail = nurseEmail;
    }

    public void setNurseGender(String nurseGender) {
        this.nurseGender = nurseGender;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public void setNurseIntroduction(String nurseIntroduction) {
        this.nurseIntroduction = nurseIntroduction;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public void setNurseOrganization(String nurseOrganization) {
        this.nurseOrganization = nurseOrganization;
    }

    public void setNursePortrait(String nursePortrait) {
        this.nursePortrait = nursePortrait;
    }

    public void setNurseTelephone(String nurseTelephone) {
        this.nurseTelephone = nurseTelephone;
    }

    public void setNurseTitleName(String nurseTitleName) {
        this.nurseTitleName = nurseTitleName;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
