/*
 * Download failure callback for synced media; it does nothing, so that message is just not shown.
 */
package info.cd120.imui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class IgnoreErrorAction implements Function1<Throwable, Unit> {
  final ChattingDelegate delegate;

  IgnoreErrorAction(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public Unit invoke(Throwable e) {
    return null;
  }
}
