/*
 * Supplies BaseFragment's lazy dispatcher from the host activity's newDispatcher, which registers
 * it with the host's loading dialog. invoke throws if the fragment is not yet attached.
 */
package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import info.cd120.mobilenurse.data.ApiDispatcher;

final class FragmentHttpDispatcherProvider extends Lambda<ApiDispatcher> implements Function0<ApiDispatcher> {
  final BaseFragment host;

  FragmentHttpDispatcherProvider(BaseFragment baseFragment) {
    super(0);
    host = baseFragment;
  }

  @Override
  public final ApiDispatcher invoke() {
    return host.getHostActivity().newDispatcher();
  }
}
