/*
 * Pull-to-refresh handler that hands everything to the fragment's resetAndLoad, so the reset rules
 * live in the fragment.
 */
package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.view.RefreshListView;

final class RefreshListener implements RefreshListView.RefreshListener {
    final KnowledgeFragment owner;

    RefreshListener(KnowledgeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        this.owner.resetAndLoad();
    }
}
