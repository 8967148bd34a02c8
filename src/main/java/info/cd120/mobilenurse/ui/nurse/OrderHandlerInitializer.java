/*
 * A zero-arity lambda that builds the fragment's ListAdapter as an inner instance, over the list
 * returned by fragment.getItems(), each time it is invoked.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderHandlerInitializer extends Lambda<UnacceptFragment.ListAdapter>
    implements Function0<UnacceptFragment.ListAdapter> {
  final UnacceptFragment fragment;

  OrderHandlerInitializer(UnacceptFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final UnacceptFragment.ListAdapter invoke() {
    return fragment.new ListAdapter(fragment.getItems());
  }
}
