/*
 * Wraps a vertical RecyclerView in a LinearLayout that adds pull-to-refresh and pull-up load-more
 * by scrolling itself. Its three children are a header progress bar, the list container and a
 * footer. Negative margins hide the header and footer, so they show only when this view's scrollY
 * goes below or above zero. As a nested scrolling parent it takes the list's leftover scroll and
 * moves itself; on release it checks refresh, then load-more, and otherwise springs back. As a
 * nested scrolling child it passes scroll on to its own ancestor, and adapter changes clear the
 * loading flags and hide the header.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import info.cd120.view.PowerListDataObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import info.cd120.mobilenurse.common.DensityUtils;

public class PowerListView extends LinearLayout implements NestedScrollingParent, NestedScrollingChild {
    /**
     * The parent helper records the axes of the gesture this view accepted; the child helper
     * tracks the ancestor that scroll is dispatched to.
     */
    private NestedScrollingParentHelper nestedScrollingParentHelper = new NestedScrollingParentHelper(this);
    private NestedScrollingChildHelper nestedScrollingChildHelper = new NestedScrollingChildHelper(this);

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Drives the settle animations started by startScrollBy; computeScroll applies its position
     * each frame.
     */
    private Scroller scroller;

    /**
     * Pull distances in pixels that must be reached on release to trigger refresh or load-more;
     * both are 50dp and are also the rest position while the header or footer stays shown.
     */
    private int refreshHeight;
    private int loadMoreHeight;

    /**
     * Keep a listener from firing again while its work is pending; onDataChanged clears both.
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * When set, load-more still snaps the footer into view but does not call the listener.
     */
    private boolean loadMoreBlocked;

    private MyRecyclerView recyclerView;
    private View emptyView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public PowerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Enabled so scroll this view does not use can be offered to an ancestor.
        nestedScrollingChildHelper.setNestedScrollingEnabled(true);

        scroller = new Scroller(context, new DecelerateInterpolator(2f));

        refreshHeight = DensityUtils.instance.dpToPx(context, 50f);
        loadMoreHeight = DensityUtils.instance.dpToPx(context, 50f);

        setOrientation(VERTICAL);
        // Padding from XML is read by the super constructor; initViews moves it onto the list
        // through setListPadding.
        initViews();
    }

    /**
     * Animates scrollY from its current value by dy over 300 ms; the invalidate leads to
     * computeScroll, which applies each step.
     */
    private void startScrollBy(int dy) {
        scroller.startScroll(0, getScrollY(), 0, dy, 300);
        invalidate();
    }

    private void setListPadding(int left, int top, int right, int bottom) {
        // This layout keeps zero padding so the header and footer offsets are not shifted; with
        // clipToPadding off, list items scroll through the padded area.
        super.setPadding(0, 0, 0, 0);
        recyclerView.setPadding(left, top, right, bottom);
    }

    /**
     * 检查是否需要加载更多
     *
     * @return 上拉距离超过加载阈值时返回true，否则返回false
     */
    private boolean checkLoadMore() {
        // scrollY is the negated scroll position, so a negative value means the footer is
        // revealed. Example with loadMoreHeight 150 px: getScrollY 200 gives scrollY -200, the
        // threshold is met, and startScrollBy(-50) settles at 150 with the footer fully shown.
        int scrollY = -getScrollY();
        if (scrollY < 0 && recyclerView.isEndItemVisible()) {
            boolean canLoadMore = loadMoreListener != null && recyclerView.isAtEnd();
            if (canLoadMore) {
                if (-scrollY >= loadMoreHeight) {
                    startScrollBy(scrollY + loadMoreHeight);
                    // The footer is snapped into place even when no load is started.
                    if (!loadMoreBlocked && !loadingMore) {
                        loadingMore = true;
                        loadMoreListener.onLoadMore();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查是否需要刷新
     *
     * @return 下拉距离超过刷新阈值时返回true，否则返回false
     */
    private boolean checkRefresh() {
        // Example with refreshHeight 150 px: getScrollY -200 gives scrollY 200 and
        // startScrollBy(50), settling at -150 with the header fully shown; a pull of 100 returns
        // false and the caller springs back.
        int scrollY = -getScrollY();
        if (refreshListener != null && scrollY >= refreshHeight) {
            startScrollBy(scrollY - refreshHeight);
            // A second pull while refreshing only re-shows the header.
            if (!refreshing) {
                refreshing = true;
                refreshListener.onRefresh();
            }
            return true;

        }
        return false;
    }

    private void updateFooter() {
        //update header visibility
        getChildAt(0).setVisibility(refreshListener != null ? VISIBLE : GONE);
        //update footer visibility
        if (loadMoreListener != null && recyclerView.isEndItemVisible())
            getChildAt(2).setVisibility(VISIBLE);
        else
            getChildAt(2).setVisibility(GONE);
    }

    private void initViews() {
        // Other methods rely on this child order: index 0 header, 1 list container, 2 footer.
        addView(getDefaultHeader());
        addView(getList());
        addView(getFooter());
    }

    /**
     * Shows the empty view when the adapter has no items.
     */
    final void updateEmptyView() {
        // Needs an adapter to be set; setAdapter calls this only after a non-null one.
        if (emptyView != null) {
            int visibility = recyclerView.getAdapter().getItemCount() > 0 ? GONE : VISIBLE;
            emptyView.setVisibility(visibility);
        }
    }

    /**
     * header
     */
    private View getDefaultHeader() {
        ProgressBar progressBar = new ProgressBar(getContext());
        // Insets the spinner by 20% of the header height at top and bottom, 30 px each at 150 px.
        progressBar.setPadding(0, (int) (refreshHeight * 0.2f), 0, (int) (refreshHeight * 0.2f));
        progressBar.setVisibility(GONE);

        LinearLayout.LayoutParams params = new LayoutParams(-1, refreshHeight);
        // A negative top margin equal to its height places the header above the top edge, taking
        // no space until scrollY goes below zero.
        params.topMargin = -refreshHeight;
        progressBar.setLayoutParams(params);

        return progressBar;
    }

    /**
     * footer
     */
    private View getFooter() {
        Context context = getContext();
        FrameLayout layout = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setPadding(0, (int) (refreshHeight * 0.2f), 0, (int) (refreshHeight * 0.2f));
        layout.addView(progressBar, new FrameLayout.LayoutParams(-1, refreshHeight));

        // The label starts hidden and sits stacked over the progress bar in the FrameLayout.
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xff666666);
        textView.setTextSize(13);
        textView.setText("已无更多");
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);
        layout.addView(textView, new FrameLayout.LayoutParams(-1, refreshHeight));

        LayoutParams params = new LayoutParams(-1, refreshHeight);
        // Mirrors the header below the bottom edge; it is sized by refreshHeight, which equals
        // loadMoreHeight because both are 50dp.
        params.bottomMargin = -refreshHeight;
        layout.setLayoutParams(params);
        layout.setVisibility(GONE);
        return layout;
    }

    /**
     * 列表容器
     */
    private View getList() {
        FrameLayout layout = new FrameLayout(getContext());
        recyclerView = new MyRecyclerView(getContext());
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        // Goes through setMyLayoutManager so the manager type is recorded, which isEndItemVisible
        // depends on.
        recyclerView.setMyLayoutManager(new LinearLayoutManager(getContext()));
        // Must run after recyclerView exists.
        setListPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        layout.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));

        // Zero height with weight 1 fills the leftover space; the header and footer cancel their
        // heights with negative margins, so the list gets the whole view.
        LayoutParams params = new LayoutParams(-1, 0);
        params.weight = 1;
        layout.setLayoutParams(params);
        return layout;
    }

    @Override
    public void computeScroll() {
        // Applies the Scroller's current y and asks for another frame until the animation ends or
        // forceFinished stops it.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    public MyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are not consumed here, so the list flings its own content.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int scrollY = getScrollY();
        // The ancestor is offered the scroll first only while the header and footer are hidden;
        // its share is taken off dy before the rest is applied.
        if (scrollY == 0) {
            if (dispatchNestedPreScroll(dx, dy, consumed, null)) {
                dx -= consumed[0];
                dy -= consumed[1];
            }
        }
        // While header or footer is shown, consume the scroll and stop at the resting position
        if (scrollY != 0) {
            // hiding means the header is shown (scrollY < 0); scrollUp means dy is negative.
            // Moving toward zero stops exactly at 0: with scrollY -30 and dy 50, offset is 20, so
            // 30 is consumed, the header closes and 20 stays with the list. Moving away from zero
            // is consumed whole, stretching the pull.
            boolean hiding = scrollY < 0;
            boolean scrollUp = dy < 0;
            int offset = scrollY + dy;
            if (hiding && !scrollUp && offset > 0 || !hiding && scrollUp && offset < 0) {
                consumed[1] += dy - offset;
                offset = 0;
            } else {
                consumed[1] += dy;
            }
            scrollTo(0, offset);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only scroll the list could not use moves this view, which is how pulling past the top or
        // bottom opens the header or footer. The ancestor is told all of dy was consumed, so it
        // gets no leftover.
        scrollTo(0, getScrollY() + dyUnconsumed);
        dispatchNestedScroll(dxConsumed, dyConsumed + dyUnconsumed,
                dxUnconsumed, 0, null);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
        // A touch during a settle animation stops it, so the finger takes over from the current
        // position.
        scroller.forceFinished(true);
        updateFooter();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Every nested scroll from the list is accepted, and the same gesture is opened with this
        // view's own ancestor.
        startNestedScroll(axes);
        return true;
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedScrollingParentHelper.onStopNestedScroll(target);
        // Refresh is checked before load-more; if neither threshold is met the view animates back
        // to scrollY 0, and the ancestor's nested scroll is stopped last.
        if (!checkRefresh()) {
            if (!checkLoadMore()) {
                startScrollBy(-getScrollY());
            }
        }
        stopNestedScroll();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // A null adapter skips both the empty-view update and the observer; otherwise the observer
        // routes change callbacks to onDataChanged.
        if (adapter != null) {
            updateEmptyView();
            adapter.registerAdapterDataObserver(new PowerListDataObserver(this::onDataChanged));
        }
    }

    private void onDataChanged() {
        // Any data change ends a pending load-more, so the next pull can fire again.
        loadingMore = false;
        if (refreshing) {
            refreshing = false;
            // getNestedScrollAxes is 0 when no nested scroll is in progress. Only then is the
            // header hidden here; during a drag, onStopNestedScroll settles the position when it
            // ends.
            if (getScrollY() < 0 && getNestedScrollAxes() == 0) {
                startScrollBy(-getScrollY());
            }
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // The empty view is layered in the list container over the RecyclerView; if it is already
        // there, only the reference changes.
        ViewGroup listContainer = (ViewGroup) getChildAt(1);
        if (listContainer.indexOfChild(this.emptyView) == -1) {
            final ViewGroup emptyViewParent = (ViewGroup) emptyView.getParent();
            // A view can have only one parent, so it is detached from any current one first.
            if (emptyViewParent != null) {
                emptyViewParent.removeView(this.emptyView);
            }
            // The view must already carry layout params; only their width and height are kept.
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    params.width, params.height);
            lp.gravity = Gravity.CENTER;
            listContainer.addView(this.emptyView, lp);
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Null disables load-more, since checkLoadMore requires a listener.
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding set on this view, from code or XML, goes to the list instead.
        setListPadding(left, top, right, bottom);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        // Null disables pull-to-refresh; the header's visibility follows at the start of the next
        // drag.
        this.refreshListener = refreshListener;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll();
    }

    /**
     * Remembers its layout manager by concrete type and answers the end-of-list checks
     * PowerListView makes; fading edges, scroll bars and overscroll effects are turned off.
     */
    public static class MyRecyclerView extends RecyclerView {
        private StaggeredGridLayoutManager staggeredLayoutManager;
        private LinearLayoutManager linearLayoutManager;
        private GridLayoutManager gridLayoutManager;

        public MyRecyclerView(Context context) {
            super(context);
            staggeredLayoutManager = null;
            linearLayoutManager = null;
            gridLayoutManager = null;

            setVerticalFadingEdgeEnabled(false);
            setHorizontalFadingEdgeEnabled(false);
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            setItemAnimator(new DefaultItemAnimator());
        }

        /**
         * Expects a non-empty array with one position per span and returns the largest; {7, 9, 8}
         * gives 9.
         */
        private int findMax(int[] lastPositions) {
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) max = value;
            }
            return max;
        }

        private boolean isEndItemVisible() {
            boolean result = false;
            // Reads only linearLayoutManager, so it returns false when a grid or staggered manager
            // was set. It is true when the last visible item reaches the bottom padding line:
            // height 1000 and padding 40 need a bottom of at least 960.
            int visibleHeight = getMeasuredHeight();
            if (this.linearLayoutManager != null) {
                int lastPosition = this.linearLayoutManager.findLastVisibleItemPosition();
                // -1 means no item is laid out.
                if (lastPosition == -1) {
                    return false;
                }
                View lastItemView = this.linearLayoutManager.findViewByPosition(lastPosition);
                int lastItemBottom = this.linearLayoutManager.getDecoratedBottom(lastItemView);
                if (lastItemBottom >= visibleHeight - getPaddingBottom()) {
                    result = true;
                }
            }
            return result;
        }

        private boolean isVertical() {
            boolean result = false;
            // Checks whichever manager setMyLayoutManager stored; with none stored it returns
            // false.
            if (this.staggeredLayoutManager != null) {
                if (this.staggeredLayoutManager.getOrientation() == VERTICAL) {
                    result = true;
                }
            } else if (this.linearLayoutManager != null) {
                if (this.linearLayoutManager.getOrientation() == VERTICAL) {
                    result = true;
                }
            } else if (this.gridLayoutManager != null && this.gridLayoutManager.getOrientation() == VERTICAL) {
                result = true;
            }
            return result;
        }

        private void setMyLayoutManager(LayoutManager manage) {
            if (manage instanceof StaggeredGridLayoutManager) {
                this.staggeredLayoutManager = (StaggeredGridLayoutManager) manage;
            } else if (manage instanceof GridLayoutManager) {
                this.gridLayoutManager = (GridLayoutManager) manage;
            } else if (manage instanceof LinearLayoutManager) {
                this.linearLayoutManager = (LinearLayoutManager) manage;
            }

            // The manager is applied before the check, so a horizontal one stays on the view when
            // the exception is thrown; an unrecognised type leaves every field null and always
            // throws.
            setLayoutManager(manage);
            if (!isVertical()) {
                throw new NullPointerException("vertical!");
            }
        }


        public boolean isAtEnd() {
            // True when the last visible position is the adapter's last index; any other manager
            // type must still be a LinearLayoutManager or the cast fails. For an empty list a
            // linear manager reports -1, which equals 0 - 1.
            LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Staggered layouts report one last position per span, and the furthest one
                // counts.
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMax(lastPositions);
            } else {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
            return lastVisibleItemPosition == layoutManager.getItemCount() - 1;
        }
    }
}
