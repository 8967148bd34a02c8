/*
 * A zero-arity lambda that creates a new EmptyBinder, with the given fragment as its outer
 * instance, each time it is invoked.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderPresenterInitializer extends Lambda<UnacceptFragment.EmptyBinder>
    implements Function0<UnacceptFragment.EmptyBinder> {
  final UnacceptFragment fragment;

  OrderPresenterInitializer(UnacceptFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final UnacceptFragment.EmptyBinder invoke() {
    return fragment.new EmptyBinder();
  }
}
