/*
 * Exercises the Knowledge tab, the article screen, video rows, the live entry and list paging
 * against the test server's knowledge routes. Most tests clear the routes, call forgetModules, add
 * modules and items, log in and open tab 2. They then reach a module's list through pageList,
 * which waits for that module's KnowledgeFragment inside the KnowledgeFragment2 tab. Requests
 * answer off the main thread, so results are polled with waitFor. Server-side effects are read
 * back through likeCount and the asked log of requests. The live tests set TCVideoListMgr's live
 * list directly and follow the Intents from the live card to the chooser, and from there to the
 * audience or prepare screen.
 */
package info.cd120.mobilenurse.ui.knowledge;

import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.openTab;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.waitFor;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.row;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.text;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.drag;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.drainStarted;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.waitRow;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.forgetModules;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.rowCount;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.fragment.app.Fragment;


import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.tencent.qcloud.xiaozhibo.anchor.prepare.TCAnchorPrepareActivity;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.tencent.qcloud.xiaozhibo.login.LiveTypeChooseActivity;
import com.tencent.qcloud.xiaozhibo.main.videolist.utils.TCVideoInfo;
import com.tencent.qcloud.xiaozhibo.main.videolist.utils.TCVideoListMgr;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.view.RefreshListView;
import stubs.server.KnowledgeRoutes;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobsTest {
    /**
     * Makes sure the shared test server exists before any test of the class runs.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** J33: the Knowledge tab shows one tab per module and the module's rows. */
    @Test
    public void knowledgeTabShowsModulesAndRows() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        forgetModules();
        k.addModule("TAB", "护理常识");
        k.addModule("M2", "康复训练");
        k.addArticle("TAB", KnowledgeRoutes.ARTICLE, "压疮的预防", "<p>勤翻身</p>");
        // addVideo returns the id that likeCount is later asked about.
        String video = k.addVideo("TAB", "换药演示", "V1", "http://video.invalid/v1.mp4");
        TestLogin.login();
        MainActivity main = openTab(2);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        waitFor("module tabs", () -> tabs.getTabCount() == 2);
        assertEquals("护理常识", tabs.getTabAt(0).getText());
        assertEquals("康复训练", tabs.getTabAt(1).getText());

        RefreshListView list = pageList(main, "TAB");
        // The video was added after the article yet sits at row 0, with the article at row 1,
        // because the list shows the newest first.
        waitFor("article row", () -> row(list, 1) != null);
        assertEquals("压疮的预防", text(row(list, 1), R.id.title));
        assertEquals("0浏览", text(row(list, 1), R.id.read));
        waitFor("video row", () -> row(list, 0) != null);
        assertEquals("换药演示", text(row(list, 0), R.id.title));
        assertEquals("0", text(row(list, 0), R.id.likeCount));

        // A like must change both the row's count on screen and the server's count.
        row(list, 0).findViewById(R.id.like).performClick();
        waitFor("liked row", () -> "1".equals(text(row(list, 0), R.id.likeCount)));
        assertEquals(1, k.likeCount(video));
    }

    /**
     * J34: an article opened by its Intent shows the article with its own author and age; the like
     * icon likes and unlikes it.
     */
    @Test
    public void articleShowsAndLikeToggles() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        forgetModules();
        k.addModule("ART", "护理常识");
        // Ages are set relative to now, so the time texts come out as 3 days ago and 2 hours ago.
        long now = System.currentTimeMillis();
        String id = k.addArticle("ART", KnowledgeRoutes.ARTICLE, "压疮的预防", "<p>勤翻身</p>",
                "李护士", now - TimeUnit.DAYS.toMillis(3));
        String other = k.addArticle("ART", KnowledgeRoutes.ARTICLE, "管路护理", "<p>固定</p>",
                "王护士", now - TimeUnit.HOURS.toMillis(2));
        TestLogin.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("id", other);
        // The other article is opened first, and its own author and age must show on its screen.
        ArticleActivity second = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        waitFor("second article", () -> "管路护理".contentEquals(((TextView) second.findViewById(R.id.title)).getText()));
        assertEquals("王护士", text(second.getWindow().getDecorView(), R.id.name));
        assertEquals("2小时前", text(second.getWindow().getDecorView(), R.id.time));

        intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("id", id);
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.title);
        TextView count = article.findViewById(R.id.like_count);
        waitFor("article", () -> "压疮的预防".contentEquals(title.getText()));
        // Opening the article counts as a read, so its read count shows 1.
        assertEquals("1浏览", text(article.getWindow().getDecorView(), R.id.read));
        assertEquals("李护士", text(article.getWindow().getDecorView(), R.id.name));
        assertEquals("3天前", text(article.getWindow().getDecorView(), R.id.time));
        assertEquals("0", count.getText().toString());

        // The same icon likes on the first tap and unlikes on the second. Each tap is checked on
        // screen and on the server.
        article.findViewById(R.id.like_icon).performClick();
        waitFor("liked", () -> "1".contentEquals(count.getText()));
        assertEquals(1, k.likeCount(id));
        article.findViewById(R.id.like_icon).performClick();
        waitFor("unliked", () -> "0".contentEquals(count.getText()));
        assertEquals(0, k.likeCount(id));
    }

    /** A like the server refuses (already liked elsewhere) shows its message and keeps the count. */
    @Test
    public void refusedLikeKeepsTheCount() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        k.addModule("ART2", "护理常识");
        String id = k.addArticle("ART2", KnowledgeRoutes.ARTICLE, "管路护理", "<p>固定</p>");
        TestLogin.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("id", id);
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        TextView count = article.findViewById(R.id.like_count);
        TextView title = article.findViewById(R.id.title);
        waitFor("article", () -> "管路护理".contentEquals(title.getText()));

        // The like is made on the server directly, so the screen still shows 0 and the app's own
        // like is refused.
        k.like(id, TestLogin.PHONE);
        article.findViewById(R.id.like_icon).performClick();
        // The refusal comes as a dialog, and shownMessage reads its text.
        waitFor("refusal", () -> "已经点过赞了".equals(shownMessage()));
        assertEquals("0", count.getText().toString());
        assertEquals(1, k.likeCount(id));
    }

    /** J35: a video row without an address asks getVideoUrl on start, then plays it in JZVD. */
    @Test
    public void videoRowWithoutUrlAsksForItAndPlays() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        forgetModules();
        k.addModule("VID", "护理常识");
        // V7 is the key that the app's getVideoUrl request must carry. The asked log checks that
        // it did.
        k.addVideo("VID", "换药演示", "V7", "http://video.invalid/v7.mp4");
        TestLogin.login();
        RefreshListView list = pageList(openTab(2), "VID");
        waitRow(list, 0);
        JzvdStd player = row(list, 0).findViewById(R.id.player);
        TextView title = row(list, 0).findViewById(R.id.title);
        // The row's own title and JZVD's title are separate views, and the row's title shows the
        // video's name.
        assertNotSame(player.titleTextView, title);
        assertEquals("换药演示", title.getText().toString());
        player.startButton.performClick();
        // jzDataSource stays null until the getVideoUrl answer has been set on the player.
        waitFor("video address", () -> player.jzDataSource != null);
        // Not on Wi-Fi: JZVD asks before playing; the nurse goes on.
        // Off Wi-Fi, JZVD asks once before playing; the nurse goes on.
        AlertDialog wifi = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is answered only when it is showing, so the test passes whether or not the
        // environment counts as Wi-Fi.
        if (wifi != null && wifi.isShowing()) {
            wifi.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor("playing", () -> Jzvd.CURRENT_JZVD == player);
        assertTrue(k.asked().contains("getVideoUrl V7"));
        assertEquals("http://video.invalid/v7.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // Releases the static current player so it does not carry into later tests.
        Jzvd.releaseAllVideos();
    }

    /**
     * J39: the live card asks a watch signature, logs in to the live room service, asks the
     * recommended room and opens the chooser, which opens the audience screen of that anchor.
     */
    @Test
    public void liveCardOpensTheAnchorsLive() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        forgetModules();
        k.addModule("LIVE", "护理常识");
        k.addArticle("LIVE", KnowledgeRoutes.LIVE_CARD, "直播", null);
        // The room, the watch permission and the live list must all be in place for the card to
        // reach the audience screen. liveRefusals leaves them out one at a time.
        k.addRoom("13900000009", true);
        k.allowWatch(TestLogin.PHONE);
        TCVideoInfo live = new TCVideoInfo();
        live.userId = "13900000009";
        live.livePlay = true;
        live.playUrl = "rtmp://live.invalid/room9";
        live.nickname = "王老师";
        // Set directly, so the chooser finds this anchor live, with the play url and nickname it
        // passes on.
        TCVideoListMgr.setLiveList(Collections.singletonList(live));
        TestLogin.login();
        MainActivity main = openTab(2);
        RefreshListView list = pageList(main, "LIVE");
        waitFor("live card", () -> row(list, 0) != null);
        ShadowActivity shadow = shadowOf(main);
        // Clears earlier starts, so the chooser is the next started activity.
        drainStarted(main);
        row(list, 0).performClick();
        // The chooser starts only after the card's requests are answered, so the test polls for
        // it.
        waitFor("chooser", () -> shadow.peekNextStartedActivity() != null);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(LiveTypeChooseActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("13900000009", chooser.getStringExtra("user_id"));

        LiveTypeChooseActivity choose = Robolectric.buildActivity(LiveTypeChooseActivity.class, chooser).setup().get();
        // The chooser starts the audience screen with the anchor's play url and name, then
        // finishes itself.
        waitFor("audience", choose::isFinishing);
        Intent audience = shadowOf(choose).getNextStartedActivity();
        assertEquals(TCAudienceActivity.class.getName(), audience.getComponent().getClassName());
        assertEquals("rtmp://live.invalid/room9", audience.getStringExtra("play_url"));
        assertEquals("王老师", audience.getStringExtra("pusher_name"));
    }

    /** J39 (go live): the chooser started with isToLive opens the anchor's prepare screen. */
    @Test
    public void chooserGoesLive() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTypeChooseActivity.class)
                .putExtra("isToLive", true);
        LiveTypeChooseActivity choose = Robolectric.buildActivity(LiveTypeChooseActivity.class, intent).setup().get();
        // With isToLive, the chooser finishes during setup without any server request.
        assertTrue(choose.isFinishing());
        assertEquals(TCAnchorPrepareActivity.class.getName(),
                shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    /** Live refusals: no watch permission, no recommended room, anchor not live. */
    @Test
    public void liveRefusals() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        forgetModules();
        k.addModule("NOLIVE", "护理常识");
        k.addArticle("NOLIVE", KnowledgeRoutes.LIVE_CARD, "直播", null);
        TestLogin.login();
        MainActivity main = openTab(2);
        RefreshListView list = pageList(main, "NOLIVE");
        waitFor("live card", () -> row(list, 0) != null);
        drainStarted(main);
        // After k.clear and with no watch permission added, the click ends in a toast and nothing
        // is started.
        row(list, 0).performClick();
        waitFor("no permission", () -> "您还没有权限观看该直播".equals(ShadowToast.getTextOfLatestToast()));

        // With permission but no room added since clear, the refusal becomes the not-started toast
        // and still nothing starts.
        k.allowWatch(TestLogin.PHONE);
        row(list, 0).performClick();
        waitFor("no room", () -> "直播暂未开始".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // An empty live list means the anchor is not live, so the chooser shows the toast and
        // finishes without starting a screen.
        TCVideoListMgr.setLiveList(Collections.<TCVideoInfo>emptyList());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTypeChooseActivity.class)
                .putExtra("user_id", "13900000009");
        // Clears toasts, so the earlier identical toast cannot satisfy the check that follows.
        ShadowToast.reset();
        LiveTypeChooseActivity choose = Robolectric.buildActivity(LiveTypeChooseActivity.class, intent).setup().get();
        waitFor("not live", choose::isFinishing);
        assertEquals("直播暂未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    /**
     * Paging: load more appends the next page; an empty later page steps the page back so the next
     * pull asks it again; pull to refresh starts over from page 1.
     */
    @Test
    public void loadMoreAppendsAndEmptyPageStepsBack() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        forgetModules();
        k.addModule("PAGE", "护理常识");
        // 21 articles, one more than a page of 20, so page 2 holds one article and page 3 none.
        for (int i = 1; i <= 21; i++) {
            k.addArticle("PAGE", KnowledgeRoutes.ARTICLE, "文章" + i, "<p>" + i + "</p>");
        }
        TestLogin.login();
        RefreshListView list = pageList(openTab(2), "PAGE");
        waitFor("first page", () -> rowCount(list) == 20);
        // Newest first: article 21 heads page 1, and article 1 is the only row of page 2.
        assertEquals("文章21", text(waitRow(list, 0), R.id.title));
        waitRow(list, 19);

        // A drag of 400 pulls up to load more; the drag of -400 further down pulls down to
        // refresh.
        drag(list, 400);
        waitFor("second page", () -> rowCount(list) == 21);
        assertEquals("文章1", text(waitRow(list, 20), R.id.title));

        waitRow(list, 20);
        drag(list, 400);
        // The empty third page appends nothing and steps the page number back, so the next pull
        // asks for page 3 again, not 4.
        waitFor("empty third page", () -> k.asked().contains("queryKModule PAGE 3"));
        settle();
        assertEquals(21, rowCount(list));
        waitRow(list, 20);
        drag(list, 400);
        waitFor("third page asked again", () -> Collections.frequency(k.asked(), "queryKModule PAGE 3") == 2);

        // The new article must head the refreshed first page, which starts over at page 1 with 20
        // rows.
        k.addArticle("PAGE", KnowledgeRoutes.ARTICLE, "文章22", "<p>22</p>");
        waitRow(list, 0);
        drag(list, -400);
        waitFor("refreshed first page", () -> rowCount(list) == 20 && "文章22".equals(text(waitRow(list, 0), R.id.title)));
    }

    /**
     * The module list cached on an earlier visit builds the tabs at once; modules are asked only
     * while the pager is empty, so the cached tabs stay.
     */
    @Test
    public void cachedModulesShownFirst() {
        KnowledgeRoutes k = TestServer.get().knowledge;
        k.clear();
        forgetModules();
        k.addModule("OLD", "旧模块");
        TestLogin.login();
        TabLayout first = openTab(2).findViewById(R.id.tablayout);
        waitFor("first visit", () -> first.getTabCount() == 1);

        k.clear();
        k.addModule("NEW1", "新模块一");
        // The second visit builds its tab at once from the cached OLD module, although the server
        // now has only NEW1.
        TabLayout tabs = openTab(2).findViewById(R.id.tablayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("旧模块", tabs.getTabAt(0).getText());
        settle();
        // The cached tab already fills the pager, so the log must hold no queryKnowledgeModule
        // request after clear and the tab keeps the old name.
        assertFalse(k.asked().contains("queryKnowledgeModule"));
        assertEquals("旧模块", tabs.getTabAt(0).getText());
    }

    /** The message of the dialog on the screen, or null. */
    static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null when there is no dialog, when the latest one is not showing, or when it has no
        // message view.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The list of the Knowledge tab's page for a module, once the modules have come. */
    static RefreshListView pageList(MainActivity main, String moduleCode) {
        // The tab fragment is looked up by the tag Knowledge.
        KnowledgeFragment2 tab = (KnowledgeFragment2) main.getSupportFragmentManager().findFragmentByTag("Knowledge");
        // Polls until the module's page fragment exists and has a view, since the pages are made
        // only after the modules arrive.
        waitFor("page of " + moduleCode, () -> page(tab, moduleCode) != null);
        return page(tab, moduleCode).requireView().findViewById(R.id.list);
    }

    private static KnowledgeFragment page(KnowledgeFragment2 tab, String moduleCode) {
        // Returns the first child fragment for that module code whose view has been made, or null.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof KnowledgeFragment && moduleCode.equals(((KnowledgeFragment) f).getModuleCode())
                    && f.getView() != null) {
                return (KnowledgeFragment) f;
            }
        }
        return null;
    }
}
