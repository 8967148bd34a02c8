package info.cd120.mobilenurse.ui.course;

import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.flutter;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.lastSent;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.openTab;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.row;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.rowCount;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.text;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.view.RefreshListView;
import io.flutter.embedding.engine.dart.DartExecutor;
import stubs.server.KnowledgeRoutes;
import stubs.server.NurseServer;

@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * J36: the Train tab lists the courses with the nurse's study of each, counts the certificates,
     * and opens the certificate and course pages in Flutter.
     */
    @Test
    public void trainTabShowsCoursesAndOpensTheirPages() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        String basic = k.addCourse("居家护理基础", 1, 20f, "基础证书");
        String picc = k.addCourse("PICC维护", 2, 0f, "PICC证书", "PICC维护", "换药");
        String sore = k.addCourse("压疮护理", 1, 0f, "压疮证书");
        k.setStudy(TestLogin.PHONE, picc, 4, 100);
        k.setStudy(TestLogin.PHONE, sore, 2, 40);
        TestLogin.login();
        DartExecutor dart = flutter();
        MainActivity main = openTab(1);
        View train = trainView(main);
        RefreshListView list = train.findViewById(R.id.list);
        waitFor("courses", () -> rowCount(list) == 3 && "压疮护理".equals(titleAt(list, 2)));
        assertEquals("1", text(train, R.id.cert_num));
        assertEquals("1", text(train, R.id.float_cert_num));

        View first = waitRow(list, 0);
        assertEquals("居家护理基础", text(first, R.id.title));
        assertEquals("3视频总1小时2分钟5秒", text(first, R.id.timeString));
        assertEquals("￥20.0", text(first, R.id.price1));
        View second = waitRow(list, 1);
        assertEquals("PICC维护 / 换药", text(second, R.id.doctor));
        assertEquals("执业项目", text(second, R.id.diff));
        assertEquals(View.VISIBLE, second.findViewById(R.id.code2).getVisibility());
        View third = waitRow(list, 2);
        assertEquals(View.VISIBLE, third.findViewById(R.id.progress_ll).getVisibility());
        assertEquals(40, ((ProgressBar) third.findViewById(R.id.progress)).getProgress());

        drainStarted(main);
        waitRow(list, 1).findViewById(R.id.code2).performClick();
        assertFlutterStarted(main);
        String certRoute = (String) lastSent(dart, "initialRoute");
        assertTrue(certRoute, certRoute.startsWith("CertificateShowListPage?{") && certRoute.contains("\"studyStatus\":4"));

        waitRow(list, 0).performClick();
        assertFlutterStarted(main);
        String courseRoute = (String) lastSent(dart, "initialRoute");
        assertTrue(courseRoute, courseRoute.startsWith("hht_picc?{\"curriculumId\":\"" + basic + "\",\"organId\":\"1001\""));
    }

    /** The course page cached on an earlier visit shows at once; the server's page then replaces it. */
    @Test
    public void cachedCoursesShownUntilTheServerAnswers() {
        NurseServer server = TestServer.get();
        KnowledgeRoutes k = server.knowledge;
        k.clear();
        k.addCourse("旧课程", 1, 0f, "旧证书");
        TestLogin.login();
        RefreshListView first = trainView(openTab(1)).findViewById(R.id.list);
        waitFor("first visit", () -> "旧课程".equals(titleAt(first, 0)));

        k.clear();
        k.addCourse("新课程", 1, 0f, "新证书");
        k.addCourse("另一新课程", 1, 0f, "新证书");
        RefreshListView list;
        synchronized (server) {
            // The server holds its answers until this block ends.
            list = trainView(openTab(1)).findViewById(R.id.list);
            RefreshListView cached = list;
            waitFor("cached page", () -> "旧课程".equals(titleAt(cached, 0)));
            assertEquals(1, rowCount(list));
        }
        RefreshListView shown = list;
        waitFor("server's page", () -> rowCount(shown) == 2 && "新课程".equals(titleAt(shown, 0)));
    }

    /** The Train tab's view. */
    private static View trainView(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("Train").requireView();
    }

    private static String titleAt(RefreshListView list, int position) {
        View row = row(list, position);
        return row == null ? null : text(row, R.id.title);
    }

    private static View waitRow(RefreshListView list, int position) {
        waitFor("row " + position, () -> row(list, position) != null);
        return row(list, position);
    }

    private static void drainStarted(MainActivity main) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop the earlier ones (e.g. the location permission request)
        }
    }

    private static void assertFlutterStarted(MainActivity main) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FlutterPage.class.getName(), started.getComponent().getClassName());
    }
}
