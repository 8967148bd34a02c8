/*
 * RxJava error consumer whose accept has an empty body; the shared instance serves as a no-op
 * error handler.
 */
package info.cd120.mobilenurse.common;

import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {

  public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

  @Override
  public final void accept(Throwable error) {
  }
}
