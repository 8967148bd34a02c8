package info.cd120.mobilenurse.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import stubs.server.NurseServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private static final String PHONE = TestLogin.PHONE;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static NurseServer server() {
        return TestServer.get();
    }

    private static ProfileActivity openProfile(int status, String tags) {
        server().mine.setProfile(PHONE, status, tags);
        TestLogin.login();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        int count = tags.isEmpty() ? 0 : tags.split(",").length;
        Wait.until(() -> profile.getTags().size() == count && ((TextView) profile.findViewById(R.id.status)).length() > 0);
        return profile;
    }

    /** Opens the tag dialog (first time: after the NURSE_TAG dictionary arrives). */
    private static Dialog openTagDialog(ProfileActivity profile) {
        profile.findViewById(R.id.add_tag).performClick();
        Wait.until(() -> profile.getTagAdapter() != null && profile.getTagAdapter().isShowing());
        return profile.getTagAdapter();
    }

    private static void tapOption(Dialog dialog, int index) {
        ((ViewGroup) dialog.findViewById(R.id.flowlayout)).getChildAt(index).performClick();
    }

    private static HashSet<String> serverTags() {
        String tag = server().mine.profile(PHONE).get("tag").getAsString();
        return new HashSet<>(tag.isEmpty() ? Arrays.asList() : Arrays.asList(tag.split(",")));
    }

    /** J41: status and tags from queryProfile; a tag added in the dialog and a new portrait are saved. */
    @Test
    public void profileShowsStatusSavesTagsAndPortrait() {
        ProfileActivity profile = openProfile(2, "守时,专业,亲切");
        assertEquals("未完善", ((TextView) profile.findViewById(R.id.status)).getText().toString());

        Dialog dialog = openTagDialog(profile);
        assertEquals("3/10", ((TextView) dialog.findViewById(R.id.num)).getText().toString());
        tapOption(dialog, 0);
        dialog.findViewById(R.id.btn).performClick();
        Wait.until(() -> profile.getTags().size() == 4);
        assertEquals(new HashSet<>(Arrays.asList("守时", "专业", "亲切", "耐心细致")), serverTags());

        profile.findViewById(R.id.img_ll).performClick();
        Pictures.pickFromGallery(profile, ShadowDialog.getLatestDialog(), Pictures.png("portrait.png"));
        Wait.until(() -> UserSession.INSTANCE.getLoginInfo().getHeadPortrait().contains("portrait_compressed"));
        assertEquals(server().account(PHONE).headPortrait, UserSession.INSTANCE.getLoginInfo().getHeadPortrait());
        assertEquals(4, serverTags().size());
    }

    /** Tags: fewer than 3 or more than 8 are refused in the dialog; a tag's delete button drops it. */
    @Test
    public void tagCountMustStayBetweenThreeAndEight() {
        ProfileActivity profile = openProfile(1, "守时,专业,亲切");
        Dialog dialog = openTagDialog(profile);
        tapOption(dialog, 4);
        dialog.findViewById(R.id.btn).performClick();
        assertEquals("请至少选择3个标签", ShadowToast.getTextOfLatestToast());
        for (int i : new int[] {4, 0, 1, 2, 3, 7, 8}) {
            tapOption(dialog, i);
        }
        assertEquals("9/10", ((TextView) dialog.findViewById(R.id.num)).getText().toString());
        dialog.findViewById(R.id.btn).performClick();
        assertEquals("最多只能选择8个标签", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(3, serverTags().size());

        profile.getTags().get("专业").findViewById(R.id.l1).performClick();
        Wait.until(() -> profile.getTags().size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("守时", "亲切")), serverTags());
    }

    /** J42: ID photos from the ID-card camera, certificates from the gallery, four uploads, uploadCert. */
    @Test
    public void editProfileUploadsPhotosAndSubmitsCertificates() {
        ProfileActivity profile = openProfile(2, "守时,专业,亲切");
        profile.findViewById(R.id.profile_ll).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(edit);

        ((EditText) edit.findViewById(R.id.idcard)).setText("51010419900101123X");
        ((EditText) edit.findViewById(R.id.cert1)).setText("ZG2020001");
        ((EditText) edit.findViewById(R.id.cert2)).setText("NX2020002");
        int[] cameras = {R.id.front_fl, R.id.back_fl};
        for (int i = 0; i < 2; i++) {
            edit.findViewById(cameras[i]).performClick();
            ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
            assertEquals(i + 1, camera.requestCode);
            String path = Pictures.png("idcard" + i + ".png").getPath();
            shadow.receiveResult(camera.intent, 17, new Intent().putExtra("image_path", path));
        }
        edit.findViewById(R.id.cert1_fl).performClick();
        Pictures.pickFromGallery(edit, ShadowDialog.getLatestDialog(), Pictures.png("cert1.png"));
        edit.findViewById(R.id.cert2_fl).performClick();
        Pictures.pickFromGallery(edit, ShadowDialog.getLatestDialog(), Pictures.png("cert2.png"));

        edit.findViewById(R.id.btn).performClick();
        Wait.until(() -> edit.findViewById(R.id.btn).getVisibility() == View.GONE);
        JsonObject saved = server().mine.profile(PHONE);
        assertEquals(3, saved.get("status").getAsInt());
        assertEquals("51010419900101123X", saved.get("credNo").getAsString());
        assertEquals("NX2020002", saved.get("seniorityNo").getAsString());
        assertTrue(saved.get("credBackImg").getAsString().contains("idcard1_compressed"));
        assertTrue(saved.get("certificateImage").getAsString().contains("cert1_compressed"));
    }

    /** Edit profile: missing fields are refused before any upload; a profile in review is read-only. */
    @Test
    public void editProfileChecksFieldsAndIsReadOnlyInReview() {
        ProfileActivity profile = openProfile(4, "");
        assertEquals("审核不通过", ((TextView) profile.findViewById(R.id.status)).getText().toString());
        profile.findViewById(R.id.profile_ll).performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.btn).performClick();
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.idcard)).setText("51010419900101123X");
        edit.findViewById(R.id.btn).performClick();
        assertEquals("请上传正面身份证照", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server().mine.profile(PHONE).get("status").getAsInt());

        Activity review = openProfile(3, "守时,专业,亲切");
        assertEquals("审核中", ((TextView) review.findViewById(R.id.status)).getText().toString());
        review.findViewById(R.id.profile_ll).performClick();
        EditProfileActivity locked = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(review).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, locked.findViewById(R.id.btn).getVisibility());
        assertFalse(locked.findViewById(R.id.idcard).isEnabled());
        assertFalse(locked.findViewById(R.id.front_fl).hasOnClickListeners());
    }
}
