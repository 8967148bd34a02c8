/*
 * Holds the result of a login as a plain tree of data: a top-level record of account, token and
 * status fields, plus three nested records for doctor profile details, a third-party SDK login,
 * and user information with linked patient entries. No method computes anything: each getter
 * returns its field and each setter overwrites only its own field, so nothing checks or links the
 * values. Unset reference fields read as null, int fields as 0 and boolean fields as false, so a
 * caller cannot tell an absent value from a real 0 or false through this class. Several facts,
 * such as user id, name, nick name and contact mobile, appear both here and inside the user
 * information record, and the two copies are stored separately.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * Any of the three nested records may be null when never set, so reading through one without a
 * check throws NullPointerException.
 */
public class LoginRes {

    /**
     * Stays null until set; the getter then returns null rather than an empty record.
     */
    private DoctorLoginInfoBean doctorLoginInfo;
    /**
     * Stored as given; nothing here ties it to approve or accountStatus, so a fail reason and
     * approve set to true can sit together.
     */
    private String failReason;
    private String userId;
    /**
     * Primitive boolean, so an unset value reads as false, exactly like an explicit false; the
     * same holds for alreadyStamp.
     */
    private boolean approve;
    private boolean alreadyStamp;
    private String headPortrait;
    /**
     * nurseType, accountStatus, userType, role and caEnv are bare int codes; this class defines no
     * constants or range for them, and any unset one reads as 0.
     */
    private int nurseType;
    private String contactMobile;
    private String nickName;
    private String name;
    private String accountNo;
    /**
     * Stored and returned unchanged; this class neither checks its format nor tracks when it was
     * issued.
     */
    private String token;
    /**
     * accountId, accountNo and userId also exist in UserInfoRespVOBean; setting the copy here
     * leaves that copy unchanged, and the reverse.
     */
    private String accountId;
    private String caClientId;
    private int accountStatus;
    /**
     * Null until set; holds the third-party SDK login details.
     */
    private SdkLoginBean sdkLogin;
    private String caOpenId;
    private int userType;
    private int role;
    private int caEnv;
    /**
     * Null until set; its record repeats several top-level fields under the same names.
     */
    private UserInfoRespVOBean userInfoRespVO;

    /**
     * Returns the stored record itself, not a copy, so changes made through the returned object
     * show up in this response.
     */
    public DoctorLoginInfoBean getDoctorLoginInfo() {
        return doctorLoginInfo;
    }

    /**
     * Keeps the caller's reference, so later edits the caller makes to that record are visible
     * here.
     */
    public void setDoctorLoginInfo(DoctorLoginInfoBean doctorLoginInfo) {
        this.doctorLoginInfo = doctorLoginInfo;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public boolean isAlreadyStamp() {
        return alreadyStamp;
    }

    public void setAlreadyStamp(boolean alreadyStamp) {
        this.alreadyStamp = alreadyStamp;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getNurseType() {
        return nurseType;
    }

    public void setNurseType(int nurseType) {
        this.nurseType = nurseType;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCaClientId() {
        return caClientId;
    }

    public void setCaClientId(String caClientId) {
        this.caClientId = caClientId;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public SdkLoginBean getSdkLogin() {
        return sdkLogin;
    }

    public void setSdkLogin(SdkLoginBean sdkLogin) {
        this.sdkLogin = sdkLogin;
    }

    public String getCaOpenId() {
        return caOpenId;
    }

    public void setCaOpenId(String caOpenId) {
        this.caOpenId = caOpenId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getCaEnv() {
        return caEnv;
    }

    public void setCaEnv(int caEnv) {
        this.caEnv = caEnv;
    }

    /**
     * Returns the same instance that was set, so edits through it change this response.
     */
    public UserInfoRespVOBean getUserInfoRespVO() {
        return userInfoRespVO;
    }

    /**
     * Stores the reference without copying; passing null clears the nested record.
     */
    public void setUserInfoRespVO(UserInfoRespVOBean userInfoRespVO) {
        this.userInfoRespVO = userInfoRespVO;
    }

    /**
     * Doctor profile record made entirely of strings plus a list of work entries; dates such as
     * entryDate and birthDate, and gender, are kept as text, so no parsing or range check happens
     * here.
     */
    public static class DoctorLoginInfoBean {

        /**
         * Null until set; null and an empty list are different states that callers must each
         * handle.
         */
        private List<DoctorWorkInfoListBean> doctorWorkInfoList;
        private String address;
        private String introduction;
        private String portrait;
        private String userCenterHeadportrait;
        private String certificateType;
        private String credType;
        private String doctorCode;
        /**
         * baseDeptCode, baseDeptId and baseDeptName describe one department as three independent
         * strings, and nothing here keeps them consistent; the same holds for the baseOrgan code,
         * id and name fields.
         */
        private String baseDeptCode;
        /**
         * Kept as text in whatever form it was set; entryDate and birthDate are never converted to
         * date types here.
         */
        private String entryDate;
        private String city;
        private String district;
        private String baseDeptName;
        private String certificateImage;
        private String profession;
        /**
         * A String here, while UserInfoRespVOBean stores gender as an int, so the two cannot be
         * compared directly.
         */
        private String gender;
        private String telephone;
        private String country;
        private String titleName;
        private String province;
        private String education;
        private String baseDeptId;
        private String baseOrganName;
        private String doctorId;
        private String baseOrganCode;
        private String birthDate;
        /**
         * credNo pairs with credType and certificateNum with certificateType only by naming; each
         * is set and read on its own.
         */
        private String credNo;
        private String certificateNum;
        private String titleId;
        private String baseOrganId;
        private String degree;
        private String doctorName;
        private String email;

        /**
         * Returns the stored list object, so adding or removing entries through it changes this
         * record.
         */
        public List<DoctorWorkInfoListBean> getDoctorWorkInfoList() {
            return doctorWorkInfoList;
        }

        /**
         * Stores the given list without copying, so the caller and this record share one list
         * afterwards.
         */
        public void setDoctorWorkInfoList(List<DoctorWorkInfoListBean> doctorWorkInfoList) {
            this.doctorWorkInfoList = doctorWorkInfoList;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getUserCenterHeadportrait() {
            return userCenterHeadportrait;
        }

        public void setUserCenterHeadportrait(String userCenterHeadportrait) {
            this.userCenterHeadportrait = userCenterHeadportrait;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public String getCredType() {
            return credType;
        }

        public void setCredType(String credType) {
            this.credType = credType;
        }

        public String getDoctorCode() {
            return doctorCode;
        }

        public void setDoctorCode(String doctorCode) {
            this.doctorCode = doctorCode;
        }

        public String getBaseDeptCode() {
            return baseDeptCode;
        }

        public void setBaseDeptCode(String baseDeptCode) {
            this.baseDeptCode = baseDeptCode;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getBaseDeptName() {
            return baseDeptName;
        }

        public void setBaseDeptName(String baseDeptName) {
            this.baseDeptName = baseDeptName;
        }

        public String getCertificateImage() {
            return certificateImage;
        }

        public void setCertificateImage(String certificateImage) {
            this.certificateImage = certificateImage;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getBaseDeptId() {
            return baseDeptId;
        }

        public void setBaseDeptId(String baseDeptId) {
            this.baseDeptId = baseDeptId;
        }

        public String getBaseOrganName() {
            return baseOrganName;
        }

        public void setBaseOrganName(String baseOrganName) {
            this.baseOrganName = baseOrganName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getBaseOrganCode() {
            return baseOrganCode;
        }

        public void setBaseOrganCode(String baseOrganCode) {
            this.baseOrganCode = baseOrganCode;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getCredNo() {
            return credNo;
        }

        public void setCredNo(String credNo) {
            this.credNo = credNo;
        }

        public String getCertificateNum() {
            return certificateNum;
        }

        public void setCertificateNum(String certificateNum) {
            this.certificateNum = certificateNum;
        }

        public String getTitleId() {
            return titleId;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public String getBaseOrganId() {
            return baseOrganId;
        }

        public void setBaseOrganId(String baseOrganId) {
            this.baseOrganId = baseOrganId;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * One work entry pairing an organ code with an organ id; the enclosing list may hold any
         * number of entries, including duplicates, as nothing here filters them.
         */
        public static class DoctorWorkInfoListBean {

            private String workOrganCode;
            private String workOrganId;

            public String getWorkOrganCode() {
                return workOrganCode;
            }

            public void setWorkOrganCode(String workOrganCode) {
                this.workOrganCode = workOrganCode;
            }

            public String getWorkOrganId() {
                return workOrganId;
            }

            public void setWorkOrganId(String workOrganId) {
                this.workOrganId = workOrganId;
            }
        }
    }

    /**
     * Third-party SDK login details: two int codes and two strings with no logic; login and
     * thirdSdk read 0 when unset.
     */
    public static class SdkLoginBean {

        private int login;
        /**
         * Kept as an opaque string and returned exactly as set.
         */
        private String sig;
        private int thirdSdk;
        private String thirdSdkAccount;

        public int getLogin() {
            return login;
        }

        public void setLogin(int login) {
            this.login = login;
        }

        public String getSig() {
            return sig;
        }

        public void setSig(String sig) {
            this.sig = sig;
        }

        public int getThirdSdk() {
            return thirdSdk;
        }

        public void setThirdSdk(int thirdSdk) {
            this.thirdSdk = thirdSdk;
        }

        public String getThirdSdkAccount() {
            return thirdSdkAccount;
        }

        public void setThirdSdkAccount(String thirdSdkAccount) {
            this.thirdSdkAccount = thirdSdkAccount;
        }
    }

    /**
     * User information record that repeats top-level fields such as userId, name, nickName,
     * contactMobile, accountId and accountNo; the copies are stored separately, and gender,
     * realnameStatus and userStatus are int codes that read 0 when unset.
     */
    public static class UserInfoRespVOBean {

        private String birthDate;
        /**
         * wxNickName and wxHeadPortrait sit beside nickName and headPortrait as separate fields;
         * no fallback from one to the other is done here.
         */
        private String wxNickName;
        private String contactMobile;
        private String userId;
        private String wxAuthOpenId;
        private int gender;
        private String email;
        private String nickName;
        private String realnameId;
        private String dataId;
        private String introduction;
        private String headPortrait;
        private String nation;
        /**
         * registerMobile and contactMobile are independent fields, so either may be set without
         * the other.
         */
        private String registerMobile;
        private String credType;
        private String wxHeadPortrait;
        private String credNo;
        private String name;
        private String accountId;
        private int realnameStatus;
        private int userStatus;
        private String accountNo;
        /**
         * Null until set; holds the linked patient entries by reference.
         */
        private List<PatientInfosBean> patientInfos;

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWxAuthOpenId() {
            return wxAuthOpenId;
        }

        public void setWxAuthOpenId(String wxAuthOpenId) {
            this.wxAuthOpenId = wxAuthOpenId;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealnameId() {
            return realnameId;
        }

        public void setRealnameId(String realnameId) {
            this.realnameId = realnameId;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getRegisterMobile() {
            return registerMobile;
        }

        public void setRegisterMobile(String registerMobile) {
            this.registerMobile = registerMobile;
        }

        public String getCredType() {
            return credType;
        }

        public void setCredType(String credType) {
            this.credType = credType;
        }

        public String getWxHeadPortrait() {
            return wxHeadPortrait;
        }

        public void setWxHeadPortrait(String wxHeadPortrait) {
            this.wxHeadPortrait = wxHeadPortrait;
        }

        public String getCredNo() {
            return credNo;
        }

        public void setCredNo(String credNo) {
            this.credNo = credNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public int getRealnameStatus() {
            return realnameStatus;
        }

        public void setRealnameStatus(int realnameStatus) {
            this.realnameStatus = realnameStatus;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        /**
         * Returns the stored list itself, so edits through it change this record.
         */
        public List<PatientInfosBean> getPatientInfos() {
            return patientInfos;
        }

        /**
         * Keeps the given list without copying; passing null clears it.
         */
        public void setPatientInfos(List<PatientInfosBean> patientInfos) {
            this.patientInfos = patientInfos;
        }

        /**
         * One linked patient entry with an int relation code, which reads 0 when unset, and three
         * strings; nothing here stops two entries from sharing a patientId.
         */
        public static class PatientInfosBean {

            private String channelCode;
            private int userRelation;
            private String patientId;
            private String appCode;

            public String getChannelCode() {
                return channelCode;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public int getUserRelation() {
                return userRelation;
            }

            public void setUserRelation(int userRelation) {
                this.userRelation = userRelation;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getAppCode() {
                return appCode;
            }

            public void setAppCode(String appCode) {
                this.appCode = appCode;
            }
        }
    }
}
