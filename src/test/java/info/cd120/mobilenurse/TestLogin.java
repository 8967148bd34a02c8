package info.cd120.mobilenurse;

import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.ApiService;
import info.cd120.mobilenurse.data.model.GetSMSReq;
import info.cd120.mobilenurse.data.model.GetSMSRes;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.SMSLoginReq;

import stubs.server.NurseServer;

/**
 * Logs a nurse in the way the login screen does (SMS code, then SMS login on the server
 * replacement) and stores the login through UserSession, as a job that starts logged in needs.
 */
public final class TestLogin {
    public static final String PHONE = "13800000001";

    private TestLogin() {
    }

    public static LoginRes login() {
        NurseServer server = TestServer.get();
        ApiService api = ApiClient.instance.getApiService();
        GetSMSRes sms = api.getSMSCode(new GetSMSReq(PHONE, "YOUR_APP_ID", "hht_account_login"))
                .blockingFirst().getData();
        LoginRes login = api.smsLogin(new SMSLoginReq(PHONE, server.smsCode(PHONE), sms.getAuthKey(),
                "test device", "testDeviceId")).blockingFirst().getData();
        UserSession.INSTANCE.saveLoginInfo(login);
        return login;
    }
}
