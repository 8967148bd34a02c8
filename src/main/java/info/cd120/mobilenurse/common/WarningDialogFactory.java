/*
 * Builds, each time it is invoked, an alert dialog for a PermissionRequester, using the
 * requester's activity, a fixed title and a negative button handled by DismissDialogListener.
 */
package info.cd120.mobilenurse.common;

import android.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WarningDialogFactory extends Lambda<AlertDialog>
  implements Function0<AlertDialog> {
  final PermissionRequester owner;

  WarningDialogFactory(PermissionRequester owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final AlertDialog invoke() {
    AlertDialog.Builder builder = new AlertDialog.Builder(PermissionRequester.access$getMActivity$p(this.owner));
    // setCancelable(false) keeps back presses and outside taps from closing the dialog, leaving
    // the negative button as the way to dismiss it as built here.
    return builder.setTitle((CharSequence) "温馨提示").setNegativeButton((CharSequence) "取消", DismissDialogListener.INSTANCE).setCancelable(false).create();
  }
}
