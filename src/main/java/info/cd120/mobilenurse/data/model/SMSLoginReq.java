/*
 * Login request built from account number, auth code, auth key, device uuid and device number. Its
 * fields are private and have no getters or setters.
 */
package info.cd120.mobilenurse.data.model;

public class SMSLoginReq extends BaseRequest {

    private String accountNo;
    private String authCode;
    private String authKey;
    /**
     * Not a constructor parameter, so every instance carries "APP" as its device type.
     */
    private String loginDeviceType = "APP";
    private String loginDeviceUuid;
    private String loginDeviceNum;


    public SMSLoginReq(String accountNo, String authCode, String authKey, String loginDeviceUuid, String loginDeviceNum) {
        this.accountNo = accountNo;
        this.authCode = authCode;
        this.authKey = authKey;
        this.loginDeviceUuid = loginDeviceUuid;
        this.loginDeviceNum = loginDeviceNum;
    }

}
