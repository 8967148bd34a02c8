package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import info.cd120.mobilenurse.data.RequestDialogView;

/**
 * Each call to invoke builds a RequestDialogView for the host's getThis().
 */
final class RepositoryProvider extends Lambda<RequestDialogView> implements Function0<RequestDialogView> {
  final BaseActivity host;

  RepositoryProvider(BaseActivity baseActivity) {
    super(0);
    host = baseActivity;
  }

  @Override
  public final RequestDialogView invoke() {
    return new RequestDialogView(host.getThis());
  }
}
