/*
 * This pull-to-refresh handler delegates entirely to the fragment's resetAndReload.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.view.RefreshListView;

final class RefreshListener
    implements RefreshListView.RefreshListener {
  final AcceptFragment owner;

  @Override
  public final void onRefresh() {
    owner.resetAndReload();
  }

  RefreshListener(AcceptFragment owner) {
    this.owner = owner;
  }
}
