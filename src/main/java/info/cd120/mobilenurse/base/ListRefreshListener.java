/*
 * Pull-to-refresh handler that calls BaseListFragment.refresh, so the next addData replaces the
 * list from page 1.
 */
package info.cd120.mobilenurse.base;

import info.cd120.mobilenurse.view.RefreshListView;

final class ListRefreshListener implements RefreshListView.RefreshListener {
  final BaseListFragment fragment;

  ListRefreshListener(BaseListFragment baseListFragment) {
    this.fragment = baseListFragment;
  }

  @Override
  public final void onRefresh() {
    this.fragment.refresh();
  }
}
