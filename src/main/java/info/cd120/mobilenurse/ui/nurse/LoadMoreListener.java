package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.view.RefreshListView;

final class LoadMoreListener
    implements RefreshListView.OnLoadMoreListener {
  final AcceptFragment owner;

  @Override
  public final void onLoadMore() {
    AcceptFragment fragment = owner;
    // The page index moves forward before loading; OrderListLoadCallback steps it back on an empty
    // page.
    AcceptFragment.setPageIndex(fragment, AcceptFragment.getPageIndex(fragment) + 1);
    AcceptFragment.loadOrders(owner);
  }

  LoadMoreListener(AcceptFragment owner) {
    this.owner = owner;
  }
}
