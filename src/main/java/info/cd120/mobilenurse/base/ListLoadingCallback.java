/*
 * Stops both the pull-to-refresh and the load-more indicators once the dispatcher reports it is
 * idle. Because setupList installs it, whichever indicator was running ends.
 */
package info.cd120.mobilenurse.base;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.view.RefreshListView;

public final class ListLoadingCallback implements ApiDispatcher.LoadingListener {


    final RefreshListView listView;

    public ListLoadingCallback(RefreshListView refreshListView) {
        this.listView = refreshListView;
    }

    @Override
    public void onIdle() {
        this.listView.finishRefresh();
        this.listView.finishLoadMore();
    }
}
