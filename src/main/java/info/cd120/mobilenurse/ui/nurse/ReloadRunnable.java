/*
 * A task that calls refreshList on the fragment it was built with when it runs.
 */
package info.cd120.mobilenurse.ui.nurse;

final class ReloadRunnable implements Runnable {
  final UnacceptFragment fragment;

  ReloadRunnable(UnacceptFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    this.fragment.refreshList();
  }
}
