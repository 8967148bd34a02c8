/*
 * Stand-in for the recycler.adapter library (an outside RecyclerView helper, not in the first
 * commit and not served by Maven Central): the row holder of ItemAdapter. Only the members the
 * app calls.
 */
package recycler.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows the view, or hides it without keeping its space. */
    public void setVisible(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
    }
}
