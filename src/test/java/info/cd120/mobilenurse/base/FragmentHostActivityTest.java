package info.cd120.mobilenurse.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryPrivacyVersionReq;
import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

/** The fragments of one host share its loading dialog: it stays up until every fragment's call answers. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void sharedLoadingDialogWaitsForAllFragments() throws InterruptedException {
        BaseListFragmentTest.Host host = Robolectric.buildActivity(BaseListFragmentTest.Host.class).setup().get();
        BaseListFragmentTest.TextList first = new BaseListFragmentTest.TextList();
        BaseListFragmentTest.TextList second = new BaseListFragmentTest.TextList();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, first).add(android.R.id.content, second).commitNow();
        LoadingDialog loading = FragmentHostActivity.getLoadingDialogOf(host);
        // Whether the shared dialog was up when each answer arrived.
        List<Boolean> upAtAnswer = new ArrayList<>();
        for (BaseListFragmentTest.TextList fragment : List.of(first, second)) {
            fragment.getHttpDispatcher().observe(BaseResponse.class).subscribe(res -> upAtAnswer.add(loading.isShowing()));
            fragment.getHttpDispatcher().callWithLoading(new QueryPrivacyVersionReq());
        }
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isShowing());

        for (int i = 0; i < 100 && upAtAnswer.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(true, false), upAtAnswer);
        assertFalse(loading.isShowing());
    }
}
