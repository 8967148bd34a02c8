package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

import info.cd120.mobilenurse.data.ApiDispatcher;

/**
 * Each call to b builds a new ApiDispatcher on the host activity's observer.
 */
final class HttpDispatcherProvider extends j_2<ApiDispatcher> implements a_2<ApiDispatcher> {
  final BaseActivity host;

  HttpDispatcherProvider(BaseActivity baseActivity) {
    super(0);
    this.host = baseActivity;
  }

  @Override
  public final ApiDispatcher b() {
    return new ApiDispatcher(this.host.getObserver());
  }
}
