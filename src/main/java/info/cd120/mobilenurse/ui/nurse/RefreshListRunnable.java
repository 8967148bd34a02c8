/*
 * A posted task that starts a refresh on the fragment's list view. The looked-up view is used
 * without a null check, so it must still exist when the task runs.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.view.RefreshListView;

final class RefreshListRunnable implements Runnable {
  final UnacceptFragment fragment;

  RefreshListRunnable(UnacceptFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    ((RefreshListView)this.fragment._$_findCachedViewById(R.id.list)).startRefresh();
  }
}
