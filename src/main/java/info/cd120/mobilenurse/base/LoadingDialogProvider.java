package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

/**
 * Builds the shared loading dialog for the host's getThis().
 */
final class LoadingDialogProvider extends j_2<LoadingDialog> implements a_2<LoadingDialog> {
  final FragmentHostActivity host;

  LoadingDialogProvider(FragmentHostActivity fragmentHostActivity) {
    super(0);
    this.host = fragmentHostActivity;
  }

  @Override
  public final LoadingDialog b() {
    return new LoadingDialog(this.host.getThis());
  }
}
