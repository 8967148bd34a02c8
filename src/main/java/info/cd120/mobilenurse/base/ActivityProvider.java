package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

/**
 * b always returns the same activity given to the constructor.
 */
final class ActivityProvider extends j_2<BaseActivityV2> implements a_2<BaseActivityV2> {
  final BaseActivityV2 host;

  ActivityProvider(BaseActivityV2 baseActivityV2) {
    super(0);
    host = baseActivityV2;
  }

  @Override
  public final BaseActivityV2 b() {
    return this.host;
  }
}
