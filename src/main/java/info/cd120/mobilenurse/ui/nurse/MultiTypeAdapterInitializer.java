/*
 * A stateless zero-arity lambda that returns a new, empty MultiType Items list each time it is
 * invoked; ADAPTER_FACTORY is its one shared instance.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MultiTypeAdapterInitializer extends Lambda<me.drakeet.multitype.Items>
    implements Function0<me.drakeet.multitype.Items> {
  public static final MultiTypeAdapterInitializer ADAPTER_FACTORY = new MultiTypeAdapterInitializer();

  MultiTypeAdapterInitializer() {
    super(0);
  }

  @Override
  public final me.drakeet.multitype.Items invoke() {
    return new me.drakeet.multitype.Items();
  }
}
