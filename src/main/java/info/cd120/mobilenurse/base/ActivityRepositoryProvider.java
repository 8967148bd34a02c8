package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

import info.cd120.mobilenurse.data.RequestDialogView;

/**
 * Each call to b builds a RequestDialogView for the host's getThis().
 */
final class ActivityRepositoryProvider extends j_2<RequestDialogView> implements a_2<RequestDialogView> {
  final BaseActivityV2 host;

  ActivityRepositoryProvider(BaseActivityV2 baseActivityV2) {
    super(0);
    host = baseActivityV2;
  }

  @Override
  public final RequestDialogView b() {
    return new RequestDialogView(host.getThis());
  }
}
