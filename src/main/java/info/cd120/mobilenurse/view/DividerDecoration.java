/*
 * Item decoration that reserves height pixels under each row except the last in getItemOffsets,
 * and paints the divider into that gap in onDraw. The divider spans the list's width inside its
 * padding. Both methods use the same position test, so a divider is drawn only where a gap was
 * reserved.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable, height pixels high, below every row of a vertical list but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int height;

    public DividerDecoration(Context context, Drawable divider, int height) {
        this.divider = divider;
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 4 items, positions 0 to 2 get a gap and 3 does not; a view with no adapter position
        // gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                // Starts at the child's bottom, so it fills exactly the gap reserved below it.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height);
                divider.draw(c);
            }
        }
    }
}
