/*
 * Exercises the response rules of a screen's ApiDispatcher against the test server, using
 * MsgActivity only as a host that supplies a dispatcher. Each test subscribes by response type
 * with observe and fires requests with call or callWithLoading. It polls with Idle.until for the
 * answers, then checks which observers fired, what the loading dialog did and what the server
 * recorded. UserSession login state carries across tests, so each test that needs a particular
 * state sets it first.
 */
package info.cd120.mobilenurse.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.Gson;

import info.cd120.mobilenurse.Idle;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestDialogs;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.GetSMSReq;
import info.cd120.mobilenurse.data.model.GetSMSRes;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.NullResponse;
import info.cd120.mobilenurse.data.model.SMSLoginReq;
import info.cd120.mobilenurse.data.model.Secure110Req;
import info.cd120.mobilenurse.ui.MsgActivity;
import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NurseServer;

/**
 * The request rule (ResponseConsumer) through a screen's ApiDispatcher: loading calls deliver the
 * whole BaseResponse named after the ApiService method, plain calls only the data (or a
 * NullResponse); refusals go to the error view, errCode 401 to the login-expired path.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiDispatcherRulesTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static ApiDispatcher screenDispatcher() {
        // Builds a fresh MsgActivity each time, so every test gets its own dispatcher and
        // observers.
        return Robolectric.buildActivity(MsgActivity.class).setup().get().getHttp();
    }


    @Test
    public void loadingAndPlainCallsReachTheirObservers() {
        ApiDispatcher http = screenDispatcher();
        List<Object> whole = new ArrayList<>();
        List<Object> data = new ArrayList<>();
        http.observe(BaseResponse.class).subscribe(whole::add);
        http.observe(GetSMSRes.class).subscribe(data::add);

        // A loading call delivers the whole BaseResponse, whose reqName is the ApiService method
        // name, and leaves the data observer untouched.
        http.callWithLoading(new GetSMSReq(TestLogin.PHONE, "YOUR_APP_ID", "hht_account_login"));
        assertTrue(Idle.until(() -> !whole.isEmpty()));
        assertEquals("getSMSCode", ((BaseResponse) whole.get(0)).getReqName());
        assertTrue(data.isEmpty());
        // The newest shown dialog is the loading dialog, already dismissed once the answer has
        // arrived.
        Dialog loading = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());

        // A plain call delivers only the data object; whole staying at one item shows the
        // BaseResponse observer was not called this time.
        http.call(new GetSMSReq(TestLogin.PHONE, "YOUR_APP_ID", "hht_account_login"));
        assertTrue(Idle.until(() -> !data.isEmpty()));
        assertEquals(60, ((GetSMSRes) data.get(0)).getExprieTime());
        assertEquals(1, whole.size());
    }

    @Test
    public void smsLoginTokenIsCarriedByTheNextCall() {
        NurseServer server = TestServer.get();
        // Starting logged out ensures the token the later warning call carries comes from this
        // login.
        UserSession.INSTANCE.clearSession();
        ApiDispatcher http = screenDispatcher();
        List<GetSMSRes> sms = new ArrayList<>();
        List<Object> data = new ArrayList<>();
        http.observe(GetSMSRes.class).subscribe(sms::add);
        // Saving the login inside the observer is what lets the next call pick up the new token.
        http.observe(LoginRes.class).subscribe(login -> {
            UserSession.INSTANCE.saveLoginInfo(login);
            data.add(login);
        });
        // Shares the data list with the login observer, so the no-data answer lands at index 1,
        // after the login.
        http.observe(NullResponse.class).subscribe(data::add);

        http.call(new GetSMSReq("13800000071", "YOUR_APP_ID", "hht_account_login"));
        assertTrue(Idle.until(() -> !sms.isEmpty()));
        http.call(new SMSLoginReq("13800000071", server.smsCode("13800000071"), sms.get(0).getAuthKey(), "d", "d"));
        assertTrue(Idle.until(() -> !data.isEmpty()));
        assertTrue(((LoginRes) data.get(0)).getToken().length() > 0);

        // Counting the server's warnings first lets the new warning be found by index.
        int before = server.warnings().size();
        http.call(new Secure110Req("成都市", "30.6", "104.0", "1001", "测试护理中心", "护士0071"));
        assertTrue(Idle.until(() -> data.size() == 2));
        // The warning call returns no data, so a NullResponse arrives, still tagged with the
        // request name. The server records the logged-in phone, which shows the token was sent.
        assertTrue(data.get(1) instanceof NullResponse);
        assertEquals("secure110", new Gson().toJsonTree(data.get(1)).getAsJsonObject().get("reqName").getAsString());
        assertEquals("13800000071", server.warnings().get(before).get("phone").getAsString());
    }

    @Test
    public void wrongCodeReachesTheErrorView() {
        NurseServer server = TestServer.get();
        ApiDispatcher http = screenDispatcher();
        List<GetSMSRes> sms = new ArrayList<>();
        List<LoginRes> logins = new ArrayList<>();
        http.observe(GetSMSRes.class).subscribe(sms::add);
        http.observe(LoginRes.class).subscribe(logins::add);
        http.call(new GetSMSReq("13800000072", "YOUR_APP_ID", "hht_account_login"));
        assertTrue(Idle.until(() -> !sms.isEmpty()));
        // Picks a code that always differs from the one the server issued.
        String wrong = server.smsCode("13800000072").equals("000000") ? "111111" : "000000";
        http.call(new SMSLoginReq("13800000072", wrong, sms.get(0).getAuthKey(), "d", "d"));
        // A refused login shows the error dialog and never reaches the LoginRes observer.
        assertTrue(Idle.until(() -> TestDialogs.withMessage("验证码错误") != null));
        assertTrue(logins.isEmpty());
    }

    @Test
    public void unauthorizedAnswerTakesTheLoginExpiredPath() {
        LoginRes stale = TestLogin.login();
        stale.setToken("expired-token");
        // Stores a session whose token the server will refuse, so the next call comes back as 401.
        UserSession.INSTANCE.saveLoginInfo(stale);
        ApiDispatcher http = screenDispatcher();
        List<Object> whole = new ArrayList<>();
        http.observe(BaseResponse.class).subscribe(whole::add);
        http.callWithLoading(new Secure110Req(null, null, null, null, null, null));
        // The 401 leads to the login-expired dialog instead of the BaseResponse observer, and the
        // session token is cleared to an empty string.
        assertTrue(Idle.until(() -> TestDialogs.withMessage("登录过期，请重新登录") != null));
        assertTrue(whole.isEmpty());
        assertEquals("", UserSession.INSTANCE.getToken());
    }
}
