/*
 * Test helper for picture input. It writes a small PNG into the app's files directory, and stands
 * in for the gallery: it taps the picker's gallery button, catches the activity-for-result
 * request, and answers it with the file's URI and RESULT_OK.
 */
package info.cd120.mobilenurse.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import info.cd120.mobilenurse.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A picture file as the user would pick it, and the gallery round trip of ImagePickerDialog. */
public final class Pictures {
    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Only static helpers, so no instances are made.
     */
    private Pictures() {
    }

    /**
     * A file with the same name is overwritten. The IOException is rethrown unchecked, so callers
     * need no throws clause.
     */
    public static File png(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Taps 相册 in the picker dialog and answers the gallery request with the file. */
    public static void pickFromGallery(Activity activity, Dialog picker, File file) {
        // Granting storage permission first lets the gallery request start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picker.findViewById(R.id.gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The request may be started asynchronously, so this polls. peek leaves the request queued
        // for the get call below.
        Wait.until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Answering with the request's own intent lets Robolectric route the result to the request
        // code the activity used.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
