package info.cd120.mobilenurse.base;

import android.os.Handler;

import h.f.a.a_2;
import support.internal.j_2;

/**
 * Each call to b creates a new Handler, bound to the Looper of the calling thread.
 */
final class MainHandlerProvider extends j_2<Handler> implements a_2<Handler> {
  public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

  MainHandlerProvider() {
    super(0);
  }

  @Override
  public final Handler b() {
    return new Handler();
  }
}
