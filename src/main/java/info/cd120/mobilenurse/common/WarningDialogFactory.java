package info.cd120.mobilenurse.common;

import android.app.AlertDialog;

import h.f.a.a_2;
import support.internal.j_2;

final class WarningDialogFactory extends j_2<AlertDialog>
  implements a_2<AlertDialog> {
  final PermissionRequester owner;

  WarningDialogFactory(PermissionRequester owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final AlertDialog b() {
    AlertDialog.Builder builder = new AlertDialog.Builder(PermissionRequester.getContext(this.owner));
    return builder.setTitle((CharSequence) "温馨提示").setNegativeButton((CharSequence) "取消", DismissDialogListener.INSTANCE).setCancelable(false).create();
  }
}
