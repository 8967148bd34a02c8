/*
 * Login request with account, password and device number; the device type defaults to APP and has
 * no setter.
 */
package info.cd120.mobilenurse.data.model;

public class LoginReq extends BaseRequest {

    private String accountNo;
    private String password;
    private String loginDeviceNum; //登录设备号
    private String loginDeviceType = "APP"; //登录设备类型 (默认APP)

    public LoginReq(String accountNo, String password, String loginDeviceNum) {
        this.accountNo = accountNo;
        this.password = password;
        this.loginDeviceNum = loginDeviceNum;
    }
}
