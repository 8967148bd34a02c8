package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

import info.cd120.mobilenurse.data.RequestDialogView;

/**
 * Each call to b builds a RequestDialogView for the host's getThis().
 */
final class RepositoryProvider extends j_2<RequestDialogView> implements a_2<RequestDialogView> {
  final BaseActivity host;

  RepositoryProvider(BaseActivity baseActivity) {
    super(0);
    host = baseActivity;
  }

  @Override
  public final RequestDialogView b() {
    return new RequestDialogView(host.getThis());
  }
}
