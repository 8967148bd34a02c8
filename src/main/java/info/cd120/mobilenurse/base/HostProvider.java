package info.cd120.mobilenurse.base;

import h.f.a.a_2;
import support.internal.j_2;

/**
 * b always returns the same activity given to the constructor.
 */
final class HostProvider extends j_2<BaseActivity> implements a_2<BaseActivity> {
  final BaseActivity host;

  HostProvider(BaseActivity baseActivity) {
    super(0);
    this.host = baseActivity;
  }

  @Override
  public final BaseActivity b() {
    return this.host;
  }
}
