/*
 * Load-more handler that advances the fragment's page by one and calls loadData. addData undoes
 * the step if that page comes back empty.
 */
package info.cd120.mobilenurse.base;

import info.cd120.mobilenurse.view.RefreshListView;

final class ListLoadMoreListener implements RefreshListView.LoadMoreListener {
  final BaseListFragment fragment;

  ListLoadMoreListener(BaseListFragment baseListFragment) {
    this.fragment = baseListFragment;
  }

  @Override
  public final void onLoadMore() {
    BaseListFragment baseListFragment = this.fragment;
    baseListFragment.setPage(baseListFragment.getPage() + 1);
    this.fragment.loadData();
  }
}
