package info.cd120.imui;

import h.r;

/**
 * Download failures are dropped: the message is neither stored nor shown.
 */
class IgnoreErrorAction implements h.f.a.l_2<Throwable, r> {
  final ChattingDelegate delegate;

  IgnoreErrorAction(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public r a(Throwable e) {
    return null;
  }
}
