package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import info.cd120.mobilenurse.data.ApiDispatcher;

/**
 * Each call to invoke builds a new ApiDispatcher on the host activity's observer.
 */
final class HttpDispatcherProvider extends Lambda<ApiDispatcher> implements Function0<ApiDispatcher> {
  final BaseActivity host;

  HttpDispatcherProvider(BaseActivity baseActivity) {
    super(0);
    this.host = baseActivity;
  }

  @Override
  public final ApiDispatcher invoke() {
    return new ApiDispatcher(this.host.getObserver());
  }
}
