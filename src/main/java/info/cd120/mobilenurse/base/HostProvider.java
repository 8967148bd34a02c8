package info.cd120.mobilenurse.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke always returns the same activity given to the constructor.
 */
final class HostProvider extends Lambda<BaseActivity> implements Function0<BaseActivity> {
  final BaseActivity host;

  HostProvider(BaseActivity baseActivity) {
    super(0);
    this.host = baseActivity;
  }

  @Override
  public final BaseActivity invoke() {
    return this.host;
  }
}
