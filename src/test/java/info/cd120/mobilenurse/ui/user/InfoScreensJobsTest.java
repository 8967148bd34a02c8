/*
 * Robolectric checks of the profile-info screens: each activity is built by its class, and the
 * text of its ac_title_view is compared with the expected title. For the three experience screens
 * the test also checks how the list changes when rows are added and deleted.
 */
package info.cd120.mobilenurse.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.ui.user.info.BsPermissionActivity;
import info.cd120.mobilenurse.ui.user.info.QualificationActivity;
import info.cd120.mobilenurse.ui.user.info.ReplenishActivity;
import info.cd120.mobilenurse.ui.user.info.SpecialQualificationActivity;
import info.cd120.mobilenurse.ui.user.info.TrainExperienceActivity;
import info.cd120.mobilenurse.ui.user.info.WorkExperienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensJobsTest {
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.ac_title_view)).getText().toString();
    }

    /** J47: the title-only info screens open with their titles. */
    @Test
    public void infoScreensShowTheirTitles() {
        // screens and titles are parallel arrays, so entry i of one must match entry i of the
        // other. ProfileActivity is written in full because this package has a class of the same
        // name.
        Class<?>[] screens = {info.cd120.mobilenurse.ui.user.info.ProfileActivity.class, QualificationActivity.class,
                BsPermissionActivity.class, ReplenishActivity.class};
        String[] titles = {"个人资料", "资质证书", "业务权限申请", "补充资料"};
        for (int i = 0; i < screens.length; i++) {
            // The array holds Class<?>, so the cast needed by buildActivity is unchecked.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            assertEquals(titles[i], title(screen));
        }
    }

    /** J47: the experience lists start with one fixed row; 添加 adds an editable row, its delete removes it. */
    @Test
    public void experienceListsAddAndRemoveRows() {
        Class<?>[] screens = {WorkExperienceActivity.class, TrainExperienceActivity.class, SpecialQualificationActivity.class};
        String[] titles = {"工作经历", "培训经历", "专科资质证书"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            assertEquals(titles[i], title(screen));
            RecyclerView list = screen.findViewById(R.id.list);
            // Idling the main looper lets the adapter lay out its rows before they are counted.
            ShadowLooper.idleMainLooper();
            assertEquals(1, list.getChildCount());
            // The starting row has no visible delete control.
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.edit).getVisibility());
            screen.findViewById(R.id.increase).performClick();
            screen.findViewById(R.id.increase).performClick();
            ShadowLooper.idleMainLooper();
            // The two taps add two rows, 1 + 2 = 3. The adapter's count is read because laid-out
            // children can lag behind it.
            assertEquals(3, list.getAdapter().getItemCount());
            // Child 1 is the first added row; its edit view is visible and acts as its delete,
            // taking the count from 3 to 2.
            View added = list.getChildAt(1);
            assertEquals(View.VISIBLE, added.findViewById(R.id.edit).getVisibility());
            added.findViewById(R.id.edit).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }
}
