package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

import info.cd120.mobilenurse.data.ApiDispatcher;

/**
 * Each call to b builds a new ApiDispatcher on this host's observer.
 */
final class ActivityHttpDispatcherProvider extends j_2<ApiDispatcher> implements a_2<ApiDispatcher> {
  final BaseActivityV2 host;

  ActivityHttpDispatcherProvider(BaseActivityV2 baseActivityV2) {
    super(0);
    this.host = baseActivityV2;
  }

  @Override
  public final ApiDispatcher b() {
    return new ApiDispatcher(this.host.getObserver());
  }
}
