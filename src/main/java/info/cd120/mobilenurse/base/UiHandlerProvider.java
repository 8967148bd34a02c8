package info.cd120.mobilenurse.base;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke creates a new Handler, bound to the calling thread's Looper.
 */
final class UiHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
  public static final UiHandlerProvider INSTANCE = new UiHandlerProvider();

  UiHandlerProvider() {
    super(0);
  }

  @Override
  public final Handler invoke() {
    return new Handler();
  }
}
