/*
 * Runs after PickerFragment's storage permission request: on grant it opens a content chooser
 * limited to image MIME types with request code 2, whose result onActivityResult resolves to a
 * file path; on denial it shows a toast.
 */
package info.cd120.utils.image;

import android.content.Intent;

import info.cd120.utils.PermissionRequester;
import info.cd120.utils.ToastUtils;

class GalleryPermissionCallback implements PermissionRequester.PermissionCallback {

  final PickerFragment fragment;

  GalleryPermissionCallback(PickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    fragment.startActivityForResult(intent, 2);
  }

  @Override
  public void onDenied(boolean never_ask) {
    ToastUtils.show("权限拒绝，选择失败");
  }
}
