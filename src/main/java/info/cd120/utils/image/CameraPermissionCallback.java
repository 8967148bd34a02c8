/*
 * Runs after PickerFragment's camera permission request: on grant it opens the system camera to
 * write a PNG into the app cache directory and starts it with request code 3; on denial it shows a
 * toast.
 */
package info.cd120.utils.image;

import android.content.Intent;
import android.provider.MediaStore;

import com.zhy.base.fileprovider.FileProvider7;

import info.cd120.utils.FileUtils;
import info.cd120.utils.PermissionRequester;
import info.cd120.utils.ToastUtils;

import java.io.File;

class CameraPermissionCallback implements PermissionRequester.PermissionCallback {

  final PickerFragment fragment;

  CameraPermissionCallback(PickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The path is stored on the fragment before launching because onActivityResult for code 3
    // reports fragment.imagePath; the millisecond timestamp gives each shot a new file name.
    fragment.imagePath = FileUtils.getCacheDirectory(fragment.getActivity())
        + File.separator
        + System.currentTimeMillis()
        + ".png";
    // The camera app writes its output to this Uri, which FileProvider7 builds from the target
    // file.
    intent.putExtra(MediaStore.EXTRA_OUTPUT,
        FileProvider7.getUriForFile(fragment.getActivity(), new File(fragment.imagePath)));
    fragment.startActivityForResult(intent, 3);
  }

  @Override
  public void onDenied(boolean never_ask) {
    ToastUtils.show("权限拒绝，拍照失败");
  }
}
