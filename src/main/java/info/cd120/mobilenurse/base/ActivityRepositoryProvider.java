/*
 * Wraps a BaseActivityV2 as a zero-argument Kotlin function that yields a RequestDialogView. The
 * host is stored at construction, and getThis() is read only when invoke runs.
 */
package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import info.cd120.mobilenurse.data.RequestDialogView;

/**
 * Each call to invoke builds a RequestDialogView for the host's getThis().
 */
final class ActivityRepositoryProvider extends Lambda<RequestDialogView> implements Function0<RequestDialogView> {
  final BaseActivityV2 host;

  ActivityRepositoryProvider(BaseActivityV2 baseActivityV2) {
    super(0);
    host = baseActivityV2;
  }

  @Override
  public final RequestDialogView invoke() {
    return new RequestDialogView(host.getThis());
  }
}
