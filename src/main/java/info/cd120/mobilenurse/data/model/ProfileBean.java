/*
 * Mutable profile bean of 35 fields that Android can pass between components as a Parcelable.
 * writeToParcel writes the fields one by one, and the protected Parcel constructor reads them back
 * in the same order and with the same types. CREATOR is the hook the platform uses to call that
 * constructor. A parcel holds no field names, so the two matching lists are the only link between
 * writer and reader; getters and setters just read and overwrite fields in between.
 */
package info.cd120.mobilenurse.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人资料实体类
 */
public class ProfileBean implements Parcelable {
    /**
     * String fields left unset stay null, and writeString/readString carry a null through a parcel
     * as null.
     */
    private String address;
    private String birthDate;
    private String certificateImage;
    private String certificateNum;
    private String certificateType;
    /**
     * City, district and province are int codes; an unset one reads 0, both before and after a
     * parcel round trip.
     */
    private int city;
    private String country;
    /**
     * Held as a long and parceled with writeLong/readLong; changing its type means changing both
     * parcel methods at the same position.
     */
    private long createTime;
    private String credBackImg;
    private String credFrontImg;
    private String credNo;
    private String credType;
    private String degree;
    private int district;
    private String doctorId;
    private String doctorName;
    private int doctorType;
    private String education;
    private String email;
    private String entryDate;
    /**
     * Stored as an int code; this class gives its values no meaning.
     */
    private int gender;
    private String introduction;
    private String notice;
    private String portrait;
    private String profession;
    private int province;
    private String seniorityImg;
    private int seniorityLevel;
    private String seniorityNo;
    private int seniorityType;
    private int status;
    private String tag;
    /**
     * A long, so it must go through writeLong/readLong; turning it into a String would need both
     * parcel methods changed at the same spot.
     */
    private long telephone;
    private int titleLevel;
    private long updateTime;

    /**
     * Leaves every field at its default (null, 0 or 0L) until setters fill it.
     */
    public ProfileBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, if a String were
     * written after address but not read here, birthDate would receive that value, and every later
     * read, from city on, would land one slot off.
     */
    protected ProfileBean(Parcel in) {
        address = in.readString();
        birthDate = in.readString();
        certificateImage = in.readString();
        certificateNum = in.readString();
        certificateType = in.readString();
        // Each read type must match the write at the same position: readInt for writeInt, readLong
        // for writeLong.
        city = in.readInt();
        country = in.readString();
        createTime = in.readLong();
        credBackImg = in.readString();
        credFrontImg = in.readString();
        credNo = in.readString();
        credType = in.readString();
        degree = in.readString();
        district = in.readInt();
        // An empty string and null stay distinct after a parcel round trip.
        doctorId = in.readString();
        doctorName = in.readString();
        doctorType = in.readInt();
        education = in.readString();
        email = in.readString();
        entryDate = in.readString();
        gender = in.readInt();
        introduction = in.readString();
        notice = in.readString();
        portrait = in.readString();
        profession = in.readString();
        province = in.readInt();
        seniorityImg = in.readString();
        seniorityLevel = in.readInt();
        seniorityNo = in.readString();
        seniorityType = in.readInt();
        status = in.readInt();
        tag = in.readString();
        telephone = in.readLong();
        titleLevel = in.readInt();
        // Last read; it must stay last to match the final writeLong in writeToParcel.
        updateTime = in.readLong();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild a Parcelable; without it,
     * reading this class from a parcel fails at run time.
     */
    public static final Creator<ProfileBean> CREATOR = new Creator<ProfileBean>() {
        @Override
        public ProfileBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new ProfileBean(in);
        }

        @Override
        public ProfileBean[] newArray(int size) {
            // Used by the platform to build typed arrays; every slot starts null.
            return new ProfileBean[size];
        }
    };

    /**
     * Getters return field values directly; strings read null and numbers 0 if never set or if
     * parceled that way.
     */
    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCertificateImage() {
        return certificateImage;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public int getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCredBackImg() {
        return credBackImg;
    }

    public String getCredFrontImg() {
        return credFrontImg;
    }

    public String getCredNo() {
        return credNo;
    }

    public String getCredType() {
        return credType;
    }

    public String getDegree() {
        return degree;
    }

    public int getDistrict() {
        return district;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public int getGender() {
        return gender;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNotice() {
        return notice;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProfession() {
        return profession;
    }

    public int getProvince() {
        return province;
    }

    public String getSeniorityImg() {
        return seniorityImg;
    }

    public int getSeniorityLevel() {
        return seniorityLevel;
    }

    public String getSeniorityNo() {
        return seniorityNo;
    }

    public int getSeniorityType() {
        return seniorityType;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public long getTelephone() {
        return telephone;
    }

    public int getTitleLevel() {
        return titleLevel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters overwrite without checks; a change made after writeToParcel is not reflected in a
     * parcel that was already written.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCredBackImg(String credBackImg) {
        this.credBackImg = credBackImg;
    }

    public void setCredFrontImg(String credFrontImg) {
        this.credFrontImg = credFrontImg;
    }

    public void setCredNo(String credNo) {
        this.credNo = credNo;
    }

    public void setCredType(String credType) {
        this.credType = credType;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setSeniorityImg(String seniorityImg) {
        this.seniorityImg = seniorityImg;
    }

    public void setSeniorityLevel(int seniorityLevel) {
        this.seniorityLevel = seniorityLevel;
    }

    public void setSeniorityNo(String seniorityNo) {
        this.seniorityNo = seniorityNo;
    }

    public void setSeniorityType(int seniorityType) {
        this.seniorityType = seniorityType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTelephone(long telephone) {
        this.telephone = telephone;
    }

    public void setTitleLevel(int titleLevel) {
        this.titleLevel = titleLevel;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 0, meaning no special contents, since none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes all 35 fields; a new field must be added here and at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First write; the constructor's first read is address, so this must stay first.
        dest.writeString(address);
        dest.writeString(birthDate);
        dest.writeString(certificateImage);
        dest.writeString(certificateNum);
        dest.writeString(certificateType);
        dest.writeInt(city);
        dest.writeString(country);
        dest.writeLong(createTime);
        dest.writeString(credBackImg);
        dest.writeString(credFrontImg);
        dest.writeString(credNo);
        dest.writeString(credType);
        dest.writeString(degree);
        dest.writeInt(district);
        dest.writeString(doctorId);
        dest.writeString(doctorName);
        dest.writeInt(doctorType);
        dest.writeString(education);
        dest.writeString(email);
        dest.writeString(entryDate);
        dest.writeInt(gender);
        dest.writeString(introduction);
        dest.writeString(notice);
        dest.writeString(portrait);
        dest.writeString(profession);
        dest.writeInt(province);
        dest.writeString(seniorityImg);
        dest.writeInt(seniorityLevel);
        dest.writeString(seniorityNo);
        dest.writeInt(seniorityType);
        dest.writeInt(status);
        dest.writeString(tag);
        dest.writeLong(telephone);
        dest.writeInt(titleLevel);
        // Final write; the constructor's last read must match it in type.
        dest.writeLong(updateTime);
    }
}
