package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

import info.cd120.mobilenurse.data.ApiDispatcher;

/**
 * The dispatcher comes from the host's newDispatcher, so the host can track it for the shared
 * loading dialog. This works only once the fragment is attached.
 */
final class FragmentHttpDispatcherProvider extends j_2<ApiDispatcher> implements a_2<ApiDispatcher> {
  final BaseFragment host;

  FragmentHttpDispatcherProvider(BaseFragment baseFragment) {
    super(0);
    host = baseFragment;
  }

  @Override
  public final ApiDispatcher b() {
    return host.getHostActivity().newDispatcher();
  }
}
