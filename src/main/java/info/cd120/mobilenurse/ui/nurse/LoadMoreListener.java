/*
 * This load-more handler for the order list advances the fragment's page counter and then requests
 * that page.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.view.RefreshListView;

final class LoadMoreListener
    implements RefreshListView.LoadMoreListener {
  final AcceptFragment owner;

  @Override
  public final void onLoadMore() {
    AcceptFragment fragment = owner;
    // The page must rise first because loadOrders uses the fragment's page. The load callback
    // steps it back again when a later page comes back empty.
    fragment.setPage(fragment.getPage() + 1);
    owner.loadOrders();
  }

  LoadMoreListener(AcceptFragment owner) {
    this.owner = owner;
  }
}
