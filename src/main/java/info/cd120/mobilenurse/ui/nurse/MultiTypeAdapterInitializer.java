package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared factory instance. Each invoke returns a new instance, never a cached one.
 */
final class MultiTypeAdapterInitializer extends Lambda<me.drakeet.multitype.d_2>
    implements Function0<me.drakeet.multitype.d_2> {
  public static final MultiTypeAdapterInitializer ADAPTER_FACTORY = new MultiTypeAdapterInitializer();

  MultiTypeAdapterInitializer() {
    super(0);
  }

  @Override
  public final me.drakeet.multitype.d_2 invoke() {
    return new me.drakeet.multitype.d_2();
  }
}
