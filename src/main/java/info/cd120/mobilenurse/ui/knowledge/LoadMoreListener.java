/*
 * Load-more handler that advances the fragment's page number and loads that page;
 * ListResponseConsumer rolls the number back if the page comes back empty.
 */
package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.view.RefreshListView;

final class LoadMoreListener implements RefreshListView.LoadMoreListener {
    final KnowledgeFragment owner;

    LoadMoreListener(KnowledgeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onLoadMore() {
        KnowledgeFragment fragment = this.owner;
        fragment.setPageNum(fragment.getPageNum() + 1);
        this.owner.loadPage();
    }
}
