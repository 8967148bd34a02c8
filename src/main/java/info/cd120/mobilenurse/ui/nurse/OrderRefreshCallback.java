package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.view.RefreshListView;

public final class OrderRefreshCallback implements ApiDispatcher.LoadingListener {
  final UnacceptFragment fragment;

  OrderRefreshCallback(UnacceptFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Ends the refresh and load-more indicators once loading goes idle, whichever was running. This
   * is skipped when the list view is no longer found.
   */
  @Override
  public void onIdle() {
    RefreshListView refreshListView = (RefreshListView)fragment._$_findCachedViewById(R.id.list);
    if (refreshListView != null) {
      refreshListView.finishRefresh();
      refreshListView.finishLoadMore();
    }
  }
}
