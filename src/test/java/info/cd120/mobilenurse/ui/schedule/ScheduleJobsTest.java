/*
 * Robolectric tests drive two schedule screens against the shared stub server: the per-service
 * two-week grid of ScheduleActivity, and ScheduleManageActivity, which works one week at a time.
 * Every test first calls openServices, so the account has exactly the wound and catheter services
 * and is logged in. Each test then builds an activity, polls asynchronous loads with Wait.until,
 * taps grid cells and buttons, and compares the slots the server stored for each service. Stored
 * slots are compared as "day/interval" strings built by slot. waitIdle blocks until no
 * LoadingDialog is showing, and is called after saves and week changes.
 */
package info.cd120.mobilenurse.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.agreement.LoadingDialog;
import info.cd120.mobilenurse.ui.user.Wait;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.NurseServer;

@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {
    private static final String PHONE = TestLogin.PHONE;
    /** Monday of next week: the second week of ScheduleActivity's grid. */
    private static final LocalDate NEXT_MONDAY = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));

    /**
     * Touches the shared TestServer once before any test; the tests reach the same instance
     * afterwards through server().
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static NurseServer server() {
        return TestServer.get();
    }

    /**
     * Clearing first means earlier tests cannot leave extra services behind, so both screens see
     * exactly two services in this order.
     */
    private static void openServices() {
        server().mine.clearServices(PHONE);
        server().mine.addService(PHONE, "wound", "伤口护理");
        server().mine.addService(PHONE, "catheter", "导管护理");
        Wait.login();
    }

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form, so interval 1 on some day yields that
     * day's text followed by "/1", the form scheduledSlots returns.
     */
    private static String slot(LocalDate day, int interval) {
        return day + "/" + interval;
    }

    /** Shows ScheduleActivity on the wound-care page, its grid loaded (next Monday morning is booked). */
    private static ScheduleFragment openSchedule(ScheduleActivity[] out) {
        openServices();
        // Interval 0 of next Monday is booked for wound before the activity loads, so the grid
        // receives it as a booked slot.
        server().mine.bookSlot(PHONE, "wound", NEXT_MONDAY.toString(), 0);
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // The tabs are added with the service list's answer.
        Wait.until(() -> activity.findViewById(R.id.tablayout) != null
                && ((TabLayout) activity.findViewById(R.id.tablayout)).getTabCount() == 2);
        // Tab order follows the order in which openServices added the services.
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("伤口护理", tabs.getTabAt(0).getText().toString());
        assertEquals("导管护理", tabs.getTabAt(1).getText().toString());
        // Cache entry 0 is the page behind tab 0, the wound service.
        ScheduleFragment page = (ScheduleFragment) ScheduleActivity.getFragmentCache(activity).get(0);
        // 14 cells are 7 days times 2 intervals; the check on cell 0, the booked slot, ensures the
        // grid data has been applied before any tap.
        Wait.until(() -> page.getSecondWeek().size() == 14 && !page.getSecondWeek().get(0).getSelected()
                && ((RecyclerView) page.getView().findViewById(R.id.week2_data)).getChildCount() == 14);
        out[0] = activity;
        return page;
    }

    /**
     * Cell p stands for day p % 7 of next week and interval p / 7. For example, position 9 is
     * Wednesday (9 - 7 = 2) at interval 1.
     */
    private static void tapWeek2(ScheduleFragment page, int... positions) {
        RecyclerView grid = page.getView().findViewById(R.id.week2_data);
        for (int position : positions) {
            grid.getChildAt(position).performClick();
        }
    }

    /** J31: a tab per service; taps in the two-week grid are saved for that service; booked slots stay. */
    @Test
    public void scheduleTabsPerServiceSaveTheGrid() {
        ScheduleActivity[] activity = new ScheduleActivity[1];
        ScheduleFragment page = openSchedule(activity);
        // Position 0 is the booked slot and does not show up in the saved list; position 1 is
        // Tuesday at interval 0, and position 9 is Wednesday at interval 1.
        tapWeek2(page, 0, 1, 9);
        activity[0].findViewById(R.id.btn).performClick();
        List<String> expected = Arrays.asList(slot(NEXT_MONDAY.plusDays(1), 0), slot(NEXT_MONDAY.plusDays(2), 1));
        // List.equals also checks order, so the server must return the slots sorted by day.
        Wait.until(() -> expected.equals(server().mine.scheduledSlots(PHONE, "wound")));
        waitIdle();
        // A save writes only the service of the shown tab; catheter care keeps no slots.
        assertEquals(Collections.emptyList(), server().mine.scheduledSlots(PHONE, "catheter"));
    }

    /** Schedule grid: saving without a change is refused on the phone; select-all skips the booked slot. */
    @Test
    public void scheduleSaveNeedsAChange() {
        ScheduleActivity[] activity = new ScheduleActivity[1];
        ScheduleFragment page = openSchedule(activity);
        tapWeek2(page, 3);
        activity[0].findViewById(R.id.btn).performClick();
        // This first save stores one slot, Thursday at interval 0, so the next press has nothing
        // new to send.
        Wait.until(() -> server().mine.scheduledSlots(PHONE, "wound").size() == 1);
        waitIdle();
        // With no taps since the save, the press is answered locally by a toast.
        activity[0].findViewById(R.id.btn).performClick();
        assertEquals("没有排班数据修改", ShadowToast.getTextOfLatestToast());

        // Select-all marks every free cell. The awaited slot is position 13, the last cell (Sunday
        // at interval 1).
        page.getView().findViewById(R.id.all_select).performClick();
        activity[0].findViewById(R.id.btn).performClick();
        Wait.until(() -> server().mine.scheduledSlots(PHONE, "wound").contains(slot(NEXT_MONDAY.plusDays(6), 1)));
        List<String> saved = server().mine.scheduledSlots(PHONE, "wound");
        // Even after select-all, the booked Monday-morning slot is left out of the saved list,
        // while the free Monday afternoon is included.
        assertFalse(saved.contains(slot(NEXT_MONDAY, 0)));
        assertTrue(saved.contains(slot(NEXT_MONDAY, 1)));
        waitIdle();
    }

    /** Schedule screen recreated (rotation, process restore): its restored pages are still the ones saved. */
    @Test
    public void scheduleSavesAfterRecreate() {
        openServices();
        ActivityController<ScheduleActivity> controller = Robolectric.buildActivity(ScheduleActivity.class).setup();
        Wait.until(() -> controller.get().findViewById(R.id.tablayout) != null
                && ((TabLayout) controller.get().findViewById(R.id.tablayout)).getTabCount() == 2);
        // recreate destroys the activity and builds a new one from its saved state, which restores
        // the pages.
        controller.recreate();
        ScheduleActivity again = controller.get();
        // The page is read from the new activity's FragmentManager, so the tap reaches the
        // restored fragment rather than the one from before recreate.
        Wait.until(() -> again.findViewById(R.id.vp) != null
                && again.getSupportFragmentManager().getFragments().get(0).getView() != null
                && ((RecyclerView) again.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.week2_data)).getChildCount() == 14);
        // Position 2 is Wednesday of next week at interval 0, the single slot expected on the
        // server.
        tapWeek2((ScheduleFragment) again.getSupportFragmentManager().getFragments().get(0), 2);
        again.findViewById(R.id.btn).performClick();
        Wait.until(() -> server().mine.scheduledSlots(PHONE, "wound").equals(Collections.singletonList(slot(NEXT_MONDAY.plusDays(2), 0))));
        waitIdle();
    }

    /**
     * The shown-dialog list can hold dialogs that were already dismissed, so a LoadingDialog only
     * blocks while isShowing is true.
     */
    private static void waitIdle() {
        Wait.until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Shows ScheduleManageActivity with 伤口护理 picked in the business picker, on next week. */
    private static ScheduleManageActivity openManage() {
        // The screen opens with no business chosen, so sync is refused with a toast first.
        openServices();
        ScheduleManageActivity manage = Robolectric.buildActivity(ScheduleManageActivity.class).setup().get();
        waitIdle();
        manage.findViewById(R.id.sync).performClick();
        assertEquals("请选择业务", ShadowToast.getTextOfLatestToast());
        manage.findViewById(R.id.ll_business).performClick();
        // The picker is a framework AlertDialog whose view is a ListView holding one option per
        // service; option 0 is wound care, then the positive button confirms it.
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView options = (ListView) shadowOf(picker).getView();
        assertEquals(2, options.getCount());
        options.performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle();
        assertEquals("伤口护理", ((TextView) manage.findViewById(R.id.tv_businessName)).getText().toString());
        // The range start must be after today, so later taps are not refused as past days.
        manage.findViewById(R.id.next_week).performClick();
        waitIdle();
        assertTrue(LocalDate.parse(week(manage)).isAfter(LocalDate.now()));
        return manage;
    }

    /**
     * The first 10 characters of date_range are an ISO date, the first day of the shown week,
     * which LocalDate.parse accepts.
     */
    private static String week(ScheduleManageActivity manage) {
        return ((TextView) manage.findViewById(R.id.date_range)).getText().toString().substring(0, 10);
    }

    /**
     * Cells use the same layout as the grid: position 10 is day 3 (10 - 7) at interval 1.
     */
    private static void tap(ScheduleManageActivity manage, int... positions) {
        RecyclerView grid = manage.findViewById(R.id.schedule);
        for (int position : positions) {
            grid.getChildAt(position).performClick();
        }
    }

    /** J32: the business picker (getDocService), a week's slots saved, then synced to the other service. */
    @Test
    public void scheduleManagePicksServiceSavesAndSyncs() {
        ScheduleManageActivity manage = openManage();
        LocalDate monday = LocalDate.parse(week(manage));
        // Nothing is saved for this week yet, so sync has nothing to copy and only shows a toast.
        manage.findViewById(R.id.sync).performClick();
        assertEquals("无排班信息同步", ShadowToast.getTextOfLatestToast());
        tap(manage, 1, 10);
        // Unsaved taps make sync ask to save first; dismissing the dialog keeps the taps.
        manage.findViewById(R.id.sync).performClick();
        assertEquals("有未保存的内容，是否保存？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Position 1 is day 1 at interval 0 and position 10 is day 3 at interval 1, matching the
        // expected list.
        manage.findViewById(R.id.save).performClick();
        List<String> expected = Arrays.asList(slot(monday.plusDays(1), 0), slot(monday.plusDays(3), 1));
        Wait.until(() -> expected.equals(server().mine.scheduledSlots(PHONE, "wound")));
        waitIdle();
        // Sync copies the saved wound week to the other service, so catheter care ends up with the
        // same two slots.
        manage.findViewById(R.id.sync).performClick();
        Wait.until(() -> expected.equals(server().mine.scheduledSlots(PHONE, "catheter")));
        waitIdle();
    }

    /** Schedule management: unsaved taps ask before leaving the week or the screen; past weeks are read-only. */
    @Test
    public void scheduleManageAsksBeforeDroppingChanges() {
        ScheduleManageActivity manage = openManage();
        String shown = week(manage);
        tap(manage, 2);
        // A pending tap holds the week change until the dialog is answered, so the range is still
        // the same one.
        manage.findViewById(R.id.next_week).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("有未保存的内容，是否保存？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertEquals(shown, week(manage));
        // The negative answer drops the tap and moves on, so nothing reaches the server.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> !shown.equals(week(manage)));
        waitIdle();
        assertEquals(Collections.emptyList(), server().mine.scheduledSlots(PHONE, "wound"));

        tap(manage, 4);
        // Leaving with a pending tap asks whether to discard it; the negative button keeps the
        // screen open.
        manage.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前排班未保存,是否丢弃", ((TextView) leave.findViewById(android.R.id.message)).getText().toString());
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(manage.isFinishing());
        // A second tap on cell 4 undoes the pending one, so the three week changes below are not
        // held by the save prompt.
        tap(manage, 4);

        // Three steps back from next week land on a week before the current one.
        for (int i = 0; i < 3; i++) {
            manage.findViewById(R.id.last_week).performClick();
            waitIdle();
        }
        // In a past week the save button is hidden, and a tap on a cell is refused with a toast.
        assertEquals(View.GONE, manage.findViewById(R.id.save).getVisibility());
        tap(manage, 0);
        assertEquals("不能排查今天之前的班", ShadowToast.getTextOfLatestToast());
    }
}
