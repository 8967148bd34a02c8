package info.cd120.imui;

import g.a.d.f_2;

/**
 * Sync failures are only logged; the page counter does not move.
 */
class ErrorConsumer implements f_2<Throwable> {
  final ChattingDelegate delegate;

  ErrorConsumer(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(Throwable throwable) {
    throwable.printStackTrace();
  }
}
