/*
 * A zero-arity lambda that creates a new ServiceBinder, with the given fragment as its outer
 * instance, each time it is invoked.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderStateInitializer extends Lambda<UnacceptFragment.ServiceBinder>
    implements Function0<UnacceptFragment.ServiceBinder> {
  final UnacceptFragment fragment;

  OrderStateInitializer(UnacceptFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final UnacceptFragment.ServiceBinder invoke() {
    return fragment.new ServiceBinder();
  }
}
