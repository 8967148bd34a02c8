/*
 * Spaces items in a RecyclerView grid: each item gets left and right insets that split the gap
 * between columns, plus a bottom gap except on the last row. The span count is read by casting the
 * parent's layout manager to GridLayoutManager, so any other layout manager makes getItemOffsets
 * throw.
 */
package info.cd120.mobilenurse.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public GridSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  private int getSpanCount(RecyclerView parent) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    return ((GridLayoutManager) layoutManager).getSpanCount();
  }

  /**
   * Rows are zero-based: 7 items in 3 columns make ceil(7/3) = 3 rows, so position 6 lies in row
   * 2, the last one, and gets no bottom gap.
   */
  private boolean isLastRow(int position, int spanCount, int itemCount) {
    int totalRow = (int) Math.ceil(1.0F * itemCount / spanCount);
    int currRow = position / spanCount;
    return currRow == totalRow - 1;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent
      , RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    int spanCount = getSpanCount(parent);
    int itemCount = parent.getAdapter().getItemCount();
    boolean lastRow = isLastRow(position, spanCount, itemCount);
    // Left plus right inset always equals spaceTotal; with spacing 30 and 3 spans, spaceTotal is
    // 20, so column 0 gets 0 and 20, column 1 gets 10 and 10, column 2 gets 20 and 0, leaving 30
    // between neighbours.
    int spaceTotal = (spanCount - 1) * spacing / spanCount;
    int spaceLeft = position % spanCount * (spacing - spaceTotal);
    int spaceRight = spaceTotal - spaceLeft;
    // No top inset is set; the vertical gap comes only from the bottom inset of the row above.
    outRect.set(spaceLeft, 0, spaceRight, lastRow ? 0 : spacing);
  }
}
