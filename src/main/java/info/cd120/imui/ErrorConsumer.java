/*
 * Error path for the server sync request: the failure is only printed, and the chat keeps its
 * current messages.
 */
package info.cd120.imui;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
  final ChattingDelegate delegate;

  ErrorConsumer(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(Throwable throwable) {
    throwable.printStackTrace();
  }
}
