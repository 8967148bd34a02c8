/*
 * Loading callback that, once the dispatcher reports idle, stops both the pull-to-refresh and the
 * load-more indicators on the fragment's list, since it cannot tell which gesture started the
 * request.
 */
package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.view.RefreshListView;

public final class DataLoadListener implements ApiDispatcher.LoadingListener {
    final KnowledgeFragment owner;

    DataLoadListener(KnowledgeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onIdle() {
        ((RefreshListView) owner.requireView().findViewById(R.id.list)).finishRefresh();
        ((RefreshListView) owner.requireView().findViewById(R.id.list)).finishLoadMore();
    }
}
