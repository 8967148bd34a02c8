/*
 * Request pairing a patient id with the staff-side user id, both set in the constructor.
 */
package info.cd120.mobilenurse.data.model;

public class CheckHFReq extends BaseRequest {

    // 患者id
    private String patientId;
    // 医护端用户唯一编号
    private String userId;

    public CheckHFReq(String patientId, String userId) {
        this.patientId = patientId;
        this.userId = userId;
    }
}
