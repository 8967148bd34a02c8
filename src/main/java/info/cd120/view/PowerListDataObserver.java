package info.cd120.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows or hides the list's empty view whenever its adapter's data changes.
 */
final class PowerListDataObserver extends RecyclerView.AdapterDataObserver {
    final PowerListView view;

    PowerListDataObserver(PowerListView view) {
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
