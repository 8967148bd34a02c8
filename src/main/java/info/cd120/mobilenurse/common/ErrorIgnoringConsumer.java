package info.cd120.mobilenurse.common;

import g.a.d.f_2;

final class ErrorIgnoringConsumer<T> implements f_2<Throwable> {

  public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

  @Override
  public final void accept(Throwable error) {
  }
}
