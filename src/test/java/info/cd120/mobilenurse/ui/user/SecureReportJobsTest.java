/*
 * Tests of the safety-report screens against the stub server. Report types and reports are seeded,
 * a type's row opens GeneralWebActivity with the form URL, and the record screen lists one type's
 * reports per pager tab. The record list loads 20 rows first and the rest when pulled up, and each
 * record row opens a URL for its answer. The shared helpers drag, rowCount, text and waitRow
 * operate on RefreshListView rows.
 */
package info.cd120.mobilenurse.ui.user;

import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.drag;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.rowCount;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.text;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.waitRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import info.cd120.mobilenurse.ui.user.secure.ReportRecordActivity;
import info.cd120.mobilenurse.ui.user.secure.SecureReportActivity;
import info.cd120.mobilenurse.view.RefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NurseServer;

@RunWith(RobolectricTestRunner.class)
public class SecureReportJobsTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Polls until the list has at least one laid-out child.
     */
    private static RecyclerView listWithRows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        Wait.until(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Consumes the next started intent, asserts it targets GeneralWebActivity, and returns its url
     * extra.
     */
    private static String openedUrl(Activity from) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(GeneralWebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    /** The row of a list whose view (or a child) shows the text, once the list has rows. */
    private static TextView row(RecyclerView list, String text) {
        Wait.until(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView found = list.getChildAt(i).findViewById(R.id.title);
            found = found != null ? found : list.getChildAt(i).findViewById(R.id.report_name);
            if (found != null && text.equals(found.getText().toString())) {
                return found;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * J46: report types listed, a type opens its form; the menu opens the records (20 a page, the
     * rest by pulling up), a record opens its page.
     */
    @Test
    public void secureReportOpensFormsAndRecords() {
        // addReportType returns the form id that must appear in the form URL.
        NurseServer server = TestServer.get();
        String formId = server.mine.addReportType("adverse", "不良事件上报");
        server.mine.addReportType("fall", "跌倒坠床上报");
        Wait.login();
        // This first report carries the earliest time. The loop adds 22 more with minutes 10 to
        // 31, for 23 in total.
        String answerId = server.mine.addReport(TestLogin.PHONE, "fall", "2024-05-01 10:00");
        for (int i = 10; i < 32; i++) {
            server.mine.addReport(TestLogin.PHONE, "fall", "2024-05-02 10:" + i);
        }

        SecureReportActivity report = Robolectric.buildActivity(SecureReportActivity.class).setup().get();
        row(report.findViewById(R.id.list), "不良事件上报").performClick();
        Wait.until(() -> shadowOf(report).peekNextStartedActivity() != null);
        String url = openedUrl(report);
        // The form id is followed by a further parameter, hence the trailing '&'.
        assertTrue(url, url.startsWith(server.mine.formBaseUrl() + "?formId=" + formId + "&"));

        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(report).clickMenuItem(R.id.record));
        Intent intent = shadowOf(report).getNextStartedActivity();
        ReportRecordActivity records = Robolectric.buildActivity(ReportRecordActivity.class, intent).setup().get();
        TabLayout tabs = records.findViewById(R.id.tablayout);
        Wait.until(() -> tabs.getTabCount() >= 2);
        // The last tab whose text matches wins; if none matches, fallTab stays null and select
        // fails.
        TabLayout.Tab fallTab = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            fallTab = "跌倒坠床上报".equals(String.valueOf(tabs.getTabAt(i).getText())) ? tabs.getTabAt(i) : fallTab;
        }
        fallTab.select();
        // The first load shows one page of 20 rows.
        Wait.until(() -> currentPageList(records) != null && rowCount(currentPageList(records)) == 20);
        RefreshListView list = currentPageList(records);
        // Waiting for row 19 ensures the end of page one is bound before the pull-up.
        waitRow(list, 19);
        // Dragging upward loads the next page: 20 + 3 = 23 rows.
        drag(list, 400);
        Wait.until(() -> rowCount(list) == 23);
        // The earliest report ends up last, at index 22, and its click opens a URL ending in its
        // answer id.
        View record = waitRow(list, 22);
        assertEquals("跌倒坠床上报", text(record, R.id.report_name));
        assertEquals("2024-05-01 10:00", text(record, R.id.time));
        record.performClick();
        Wait.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        assertTrue(openedUrl(records).endsWith("answerId=" + answerId));
    }

    /** The record list of the page the pager shows. */
    private static RefreshListView currentPageList(ReportRecordActivity records) {
        ViewPager pager = records.findViewById(R.id.viewpager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        long id = adapter.getItemId(pager.getCurrentItem());
        String tag = "android:switcher:" + pager.getId() + ":" + id;
        Fragment page = records.getSupportFragmentManager().findFragmentByTag(tag);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.list);
    }
}
