/*
 * Stand-in for IDCardCamera (com.wildma.idcardcamera, not served by Maven Central), a camera
 * screen that photographs an ID card and returns the picture's path with result code 17.
 * This stand-in has no camera screen: openCamera starts the system camera app for a result
 * (request code = type), whose answer carries no path, so nothing is filled in. A result with
 * code 17 and the path as the "image_path" extra is read by getImagePath.
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

public class IDCardCamera {
    private static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** type 1 = front of the card, 2 = back; the result comes back with that request code. */
    public void openCamera(int type) {
        try {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), type);
        } catch (ActivityNotFoundException e) {
            // No camera app: nothing comes back.
        }
    }

    /** The picture's path from a result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
