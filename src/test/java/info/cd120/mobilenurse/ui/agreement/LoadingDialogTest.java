package info.cd120.mobilenurse.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryPrivacyVersionReq;
import info.cd120.mobilenurse.ui.GeneralWebActivity;

/** The loading dialog follows the dispatcher's count of loading calls in flight. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void staysUpUntilBothOverlappingCallsAnswer() throws InterruptedException {
        GeneralWebActivity activity = Robolectric.buildActivity(GeneralWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralWebActivity.class)
                        .putExtra("url", "https://static.example/blank.html")).setup().get();
        ApiDispatcher http = activity.getHttp();
        // Per answer: the calls still in flight and whether the dialog was up when it arrived.
        List<String> seen = new ArrayList<>();
        http.observe(BaseResponse.class).subscribe(res -> seen.add(
                res.getReqName() + " " + http.getLoadingCount() + " " + ShadowDialog.getLatestDialog().isShowing()));

        http.callWithLoading(new QueryPrivacyVersionReq());
        http.callWithLoading(new QueryPrivacyVersionReq());
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());

        for (int i = 0; i < 100 && seen.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("queryPrivacyVersion 1 true", "queryPrivacyVersion 0 false"), seen);
        assertFalse(loading.isShowing());
    }
}
