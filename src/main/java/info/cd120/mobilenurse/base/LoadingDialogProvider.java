/*
 * Lazy initializer for FragmentHostActivity's loading dialog. It runs once, on the first
 * getLoadingDialog call, and builds the dialog on the host's getThis().
 */
package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

final class LoadingDialogProvider extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
  final FragmentHostActivity host;

  LoadingDialogProvider(FragmentHostActivity fragmentHostActivity) {
    super(0);
    this.host = fragmentHostActivity;
  }

  @Override
  public final LoadingDialog invoke() {
    return new LoadingDialog(this.host.getThis());
  }
}
