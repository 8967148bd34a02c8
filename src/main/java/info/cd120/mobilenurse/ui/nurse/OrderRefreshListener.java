/*
 * Pull-to-refresh handler: it sets the fragment's page index to 1 and then calls requestOrders, in
 * that order.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.view.RefreshListView;

final class OrderRefreshListener implements RefreshListView.RefreshListener {
  final UnacceptFragment fragment;

  OrderRefreshListener(UnacceptFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    fragment.setPageIndex(1);
    fragment.requestOrders();
  }
}
