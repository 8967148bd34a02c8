package info.cd120.mobilenurse.base;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke creates a new Handler, bound to the Looper of the calling thread.
 */
final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
  public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

  MainHandlerProvider() {
    super(0);
  }

  @Override
  public final Handler invoke() {
    return new Handler();
  }
}
