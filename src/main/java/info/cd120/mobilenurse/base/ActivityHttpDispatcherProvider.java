package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import info.cd120.mobilenurse.data.ApiDispatcher;

/**
 * Each call to invoke builds a new ApiDispatcher on this host's observer.
 */
final class ActivityHttpDispatcherProvider extends Lambda<ApiDispatcher> implements Function0<ApiDispatcher> {
  final BaseActivityV2 host;

  ActivityHttpDispatcherProvider(BaseActivityV2 baseActivityV2) {
    super(0);
    this.host = baseActivityV2;
  }

  @Override
  public final ApiDispatcher invoke() {
    return new ApiDispatcher(this.host.getObserver());
  }
}
