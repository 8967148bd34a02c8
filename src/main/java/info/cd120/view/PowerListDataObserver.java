package info.cd120.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows or hides a list's empty view whenever its adapter's data changes (the three list views
 * of the tree, PowerListView in both packages and RefreshListView, share it).
 */
public final class PowerListDataObserver extends RecyclerView.AdapterDataObserver {
    final Runnable updateEmptyView;

    public PowerListDataObserver(Runnable updateEmptyView) {
        this.updateEmptyView = updateEmptyView;
    }

    @Override
    public void onChanged() {
        updateEmptyView.run();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        updateEmptyView.run();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        updateEmptyView.run();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        updateEmptyView.run();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        updateEmptyView.run();
    }
}
