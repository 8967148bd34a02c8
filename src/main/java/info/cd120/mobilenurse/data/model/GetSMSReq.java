/*
 * SMS code request for a phone number. The one-argument constructor keeps the default client id
 * and template, while the three-argument one replaces both; busiCode and needCheck always stay at
 * their defaults.
 */
package info.cd120.mobilenurse.data.model;

public class GetSMSReq extends BaseRequest {

    // 手机号
    private String phoneNum;
    // 业务码
    private String busiCode = "hht_account";
    // 需要滑块
    private boolean needCheck = false;
    // 平台客户端ID
    private String clientId = "YOUR_CLIENT_ID";
    // 模板
    private String tempCode = "HYT_BACK_PWD";

    public GetSMSReq(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public GetSMSReq(String phoneNum, String clientId, String tempCode) {
        this.phoneNum = phoneNum;
        this.clientId = clientId;
        this.tempCode = tempCode;
    }
}
