package info.cd120.mobilenurse.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import kotlin.Unit;

/** The picker dialog's gallery button: the picture chosen in the gallery reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerDialogTest {

    @Test
    public void galleryPictureReachesCallback() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GeneralWebActivity activity = Robolectric.buildActivity(GeneralWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralWebActivity.class)
                        .putExtra("url", "https://static.example/blank.html")).setup().get();
        File picture = new File(activity.getCacheDir(), "chosen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> paths = new ArrayList<>();
        ImagePickerDialog dialog = new ImagePickerDialog(activity).setCallback(path -> {
            paths.add(path);
            return Unit.INSTANCE;
        });
        ShadowActivity shadowActivity = shadowOf(activity);

        // Backing out of the gallery hands nothing on, and the dialog stays open.
        dialog.show();
        dialog.findViewById(R.id.gallery).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        shadowActivity.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(paths.isEmpty());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.gallery).performClick();
        ShadowLooper.idleMainLooper();
        request = shadowActivity.getNextStartedActivityForResult();
        shadowActivity.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(List.of(picture.getPath()), paths);
        assertFalse(dialog.isShowing());
    }
}
