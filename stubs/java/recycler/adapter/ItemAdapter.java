/*
 * Stand-in for the recycler.adapter library (an outside RecyclerView helper, not in the first
 * commit and not served by Maven Central): ItemAdapter inflates one row layout for every item of
 * a list and binds each row through bind(). Only the members the app calls.
 */
package recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.adapter.holder.ItemViewHolder;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    private final Context context;
    private final int layoutId;
    /** The rows' items, held by reference. */
    protected final List<T> items;

    public ItemAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    protected abstract void bind(ItemViewHolder holder, T item, int position);

    /** An item was added at position. */
    public void notifyInserted(int position) {
        notifyItemInserted(position);
    }

    /** The item at position was removed; the rows after it are bound again with their new positions. */
    public void notifyRemoved(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
