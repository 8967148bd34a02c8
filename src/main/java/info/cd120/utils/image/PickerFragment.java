/*
 * Headless fragment that performs the pick for ImagePicker. launchCamera and launchGallery post
 * messages 0 and 1 to its own Handler; handleMessage asks PermissionRequester for the camera or
 * storage permission and passes a callback that starts the camera (request 3) or the gallery
 * (request 2). onActivityResult turns the result into a path: for the gallery by resolving the
 * returned Uri through the content resolver and checking that the file decodes as an image, for
 * the camera by reporting imagePath set before launch. A cancelled activity goes to
 * CancelListener.
 */
package info.cd120.utils.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import info.cd120.utils.PermissionRequester;

public class PickerFragment extends Fragment implements Handler.Callback {

    /**
     * Package-private so CameraPermissionCallback can store the target file path; read back for
     * request code 3.
     */
    String imagePath;
    private PickCallback pickCallback;
    private CancelListener cancelListener;
    private PermissionRequester permissionHelper;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * handleMessage runs there.
     */
    private Handler handler = new Handler(this);

    private String getPathFromIntent(Intent data) {
        String path = null;
        Uri uri = data.getData();
        // Document Uris from the system picker carry a document id rather than a path, so the path
        // is looked up in the matching provider's table.
        if (DocumentsContract.isDocumentUri(getContext(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids take the form type:id, e.g. "image:42" gives the selection
                // "_id=42" on external images.
                String[] split = docId.split(":");
                path = queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "_id=" + split[1]);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Downloads document ids are numeric; a non-numeric id makes Long.valueOf
                    // throw and the path stays null.
                    path = queryDataPath(ContentUris
                            .withAppendedId(Uri.parse("content://downloads/public downloads"), Long.valueOf(docId)), null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Plain content Uris are queried directly for their data column; file Uris already
            // hold the path.
            path = queryDataPath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /*
     * 根据路径从ContentResolver中获取文件的路径
     */
    private String queryDataPath(Uri uri, String selection) {
        String path = null;
        Cursor cursor =
                getContext().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                // Only the first row is read, and the cursor is closed in finally even if reading
                // throws.
                if (cursor.moveToFirst()) {
                    int columnIndex =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Decodes only the bounds. outWidth is not positive when the file cannot be decoded as an image.
     */
    private boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0;
    }

    void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    void setPickCallback(PickCallback callback) {
        this.pickCallback = callback;
    }

    void launchCamera() {
        // Posted rather than run directly, so the permission request happens on a later pass of
        // the handler's looper.
        handler.sendEmptyMessage(0);
    }

    void launchGallery() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The callback starts the activity on this fragment, so its result returns to
                // onActivityResult here.
                permissionHelper.requestPermissions(new CameraPermissionCallback(this), Manifest.permission.CAMERA);
                break;
            case 1:
                permissionHelper.requestPermissions(new GalleryPermissionCallback(this), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
        // Every message is reported as handled, including unknown what values.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than OK and CANCELED are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                String path = getPathFromIntent(data);
                // The gallery path is reported only if it decodes as an image; otherwise neither
                // callback fires.
                if (isImageFile(path)) {
                    if (pickCallback != null) {
                        pickCallback.onResult(path);
                    }
                }
            } else if (requestCode == 3) {
                if (pickCallback != null) {
                    // The camera wrote its output to imagePath, so the data Intent is not read and
                    // the stored path is reported.
                    pickCallback.onResult(imagePath);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a FragmentActivity, otherwise this cast throws.
        permissionHelper = new PermissionRequester((FragmentActivity) context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach both remove the ImagePicker entry for this fragment's manager, so
        // the next ImagePicker.of creates a fresh picker.
        ImagePicker.release(getFragmentManager());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ImagePicker.release(getFragmentManager());
    }
}
