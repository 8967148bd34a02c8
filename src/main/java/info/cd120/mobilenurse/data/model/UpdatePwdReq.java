/*
 * Password change request built from account number, auth code, auth key and new password.
 */
package info.cd120.mobilenurse.data.model;

public class UpdatePwdReq extends BaseRequest {

    private String accountNo;
    private String authKey;
    private String passwordNew;
    private String authCode;

    /**
     * Parameter order is account, code, key, password, unlike the field order. The strings share a
     * type, so a swap would still compile.
     */
    public UpdatePwdReq(String accountNo, String authCode, String authKey, String passwordNew) {
        this.accountNo = accountNo;
        this.authCode = authCode;
        this.authKey = authKey;
        this.passwordNew = passwordNew;
    }
}
