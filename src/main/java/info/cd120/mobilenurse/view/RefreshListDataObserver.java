package info.cd120.mobilenurse.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows or hides the list's empty view whenever its adapter's data changes.
 */
final class RefreshListDataObserver extends RecyclerView.AdapterDataObserver {
    final RefreshListView view;

    RefreshListDataObserver(RefreshListView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.updateEmptyView();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        view.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        view.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        view.updateEmptyView();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        view.updateEmptyView();
    }
}
