package info.cd120.mobilenurse.base;

import android.os.Handler;

import h.f.a.a_2;
import support.internal.j_2;

/**
 * Each call to b creates a new Handler, bound to the calling thread's Looper.
 */
final class UiHandlerProvider extends j_2<Handler> implements a_2<Handler> {
  public static final UiHandlerProvider INSTANCE = new UiHandlerProvider();

  UiHandlerProvider() {
    super(0);
  }

  @Override
  public final Handler b() {
    return new Handler();
  }
}
