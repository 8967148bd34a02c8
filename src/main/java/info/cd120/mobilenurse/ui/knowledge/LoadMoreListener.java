package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.view.RefreshListView;

final class LoadMoreListener implements RefreshListView.OnLoadMoreListener {
    final KnowledgeFragment owner;

    LoadMoreListener(KnowledgeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onLoadMore() {
        KnowledgeFragment fragment = this.owner;
        // The page number advances before loading; ListResponseConsumer steps it back if the page
        // comes back empty.
        KnowledgeFragment.setPageNum(fragment, KnowledgeFragment.getPageNum(fragment) + 1);
        KnowledgeFragment.loadPage(this.owner);
    }
}
