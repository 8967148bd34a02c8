/*
 * Request for uploading a doctor's credential material: certificate image and number, ID card
 * front and back images and number, and seniority proof image and number. Only doctorId is
 * required by the constructor. The rest are filled through setters and stay null until set. The
 * class has no getters.
 */
package info.cd120.mobilenurse.data.model;

public class UploadReq extends BaseRequest {

    private String certificateImage; //从业资格证
    private String certificateNum; // 从业资格证编号
    private String credBackImg;  //身份证反面
    private String credFrontImg; //身份证正面
    private String credNo; //身份证号码
    private String doctorId;
    private String seniorityImg; //工作年限证明
    private String seniorityNo; // 证书编号

    /**
     * Sets only the doctor id, so a fresh request has every credential field null.
     */
    public UploadReq(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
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

    public void setSeniorityImg(String seniorityImg) {
        this.seniorityImg = seniorityImg;
    }

    public void setSeniorityNo(String seniorityNo) {
        this.seniorityNo = seniorityNo;
    }
}
