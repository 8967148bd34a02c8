/*
 * This idle callback from the API dispatcher stops both the pull-to-refresh and load-more
 * indicators of the order list once requests finish, whichever of the two was active.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.view.RefreshListView;

public final class RefreshCompleteCallback
    implements ApiDispatcher.LoadingListener {
  final AcceptFragment owner;

  @Override
  public void onIdle() {
    ((RefreshListView)owner.requireView().findViewById(R.id.list)).finishRefresh();
    ((RefreshListView)owner.requireView().findViewById(R.id.list)).finishLoadMore();
  }

  RefreshCompleteCallback(AcceptFragment owner) {
    this.owner = owner;
  }
}
