package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke always returns the same activity given to the constructor.
 */
final class ActivityProvider extends Lambda<BaseActivityV2> implements Function0<BaseActivityV2> {
  final BaseActivityV2 host;

  ActivityProvider(BaseActivityV2 baseActivityV2) {
    super(0);
    host = baseActivityV2;
  }

  @Override
  public final BaseActivityV2 invoke() {
    return this.host;
  }
}
