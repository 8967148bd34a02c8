/*
 * A vertical LinearLayout wraps a RecyclerView to give pull-to-refresh at the top and
 * pull-to-load-more at the bottom, driven by nested scrolling. It stacks three children in a fixed
 * order, each hidden by a negative margin or shown on demand: a header spinner (index 0), a
 * wrapper holding the list and any empty view (index 1), and a footer (index 2). Scroll distance
 * the list cannot use moves this whole view through its own scrollY, which reveals the header
 * (negative scrollY) or footer (positive scrollY). When the gesture stops, the offset is compared
 * with a 50dp threshold to fire a listener or animate back to zero. A Scroller runs that animation
 * through computeScroll.
 */
package info.cd120.view;

import android.content.Context;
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import info.cd120.utils.DensityUtils;

public class PowerListView extends LinearLayout implements NestedScrollingParent, NestedScrollingChild {
    private MyRecyclerView recyclerView;
    private Scroller scroller;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Set when a refresh callback fires and cleared by finishRefresh, so a second pull past the
     * threshold does not call onRefresh again while one is running.
     */
    private boolean refreshing;
    /**
     * Same guard as refreshing, for onLoadMore; cleared by finishLoadMore.
     */
    private boolean loadingMore;
    private boolean noMoreData;
    /**
     * Both thresholds are 50dp in pixels and also set the height of the header and footer, so a
     * pull of exactly this far shows them fully.
     */
    private int refreshThreshold;
    private int loadMoreThreshold;
    private View emptyView;
    /**
     * Kept so setAdapter can unregister dataObserver from the adapter it was attached to before
     * switching.
     */
    private RecyclerView.Adapter observedAdapter;
    private RecyclerView.AdapterDataObserver dataObserver;
    private NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    public PowerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        childHelper.setNestedScrollingEnabled(true);
        // A deceleration factor of 2 makes the settle animation start fast and ease out.
        scroller = new Scroller(context, new DecelerateInterpolator(2));
        refreshThreshold = DensityUtils.dpToPx(context, 50);
        loadMoreThreshold = DensityUtils.dpToPx(context, 50);
        setOrientation(1);
        // This must run after the thresholds are set, because the header and footer size
        // themselves from refreshThreshold.
        addChildViews();
    }

    /**
     * The outer padding is zeroed and moved onto the list. With clipToPadding off, items scroll
     * through the padded area instead of the whole layout, header and footer included, being
     * inset.
     */
    private void applyPadding(int left, int top, int right, int bottom) {
        super.setPadding(0, 0, 0, 0);
        recyclerView.setPadding(left, top, right, bottom);
    }

    private boolean tryLoadMore() {
        // distance is negative when the footer is pulled out (scrollY > 0). Example with a
        // threshold of 50: scrollY 80 gives distance -80, and smoothScrollBy(-30) settles at
        // scrollY 50 with the footer just fully visible.
        int distance = -getScrollY();
        // A load-more needs all of these: the list's content reaches its bottom edge, the last
        // adapter item is visible, a listener exists, and the pull is at least the threshold.
        if (distance < 0 && recyclerView.isBottomReached() && loadMoreListener != null && recyclerView.isLastItemShown() && -distance >= loadMoreThreshold) {
            smoothScrollBy(distance + loadMoreThreshold);
            // The footer is still held open even when nothing is requested, so true is returned
            // and onStopNestedScroll does not snap it closed.
            if (!noMoreData && !loadingMore) {
                loadingMore = true;
                loadMoreListener.onLoadMore();
            }
            return true;
        }
        return false;
    }

    private boolean tryRefresh() {
        // Example with a threshold of 50: scrollY -80 gives distance 80, and smoothScrollBy(30)
        // settles at scrollY -50, leaving the header fully visible while refreshing.
        int distance = -getScrollY();
        if (refreshListener != null && distance >= refreshThreshold) {
            smoothScrollBy(distance - refreshThreshold);
            if (!refreshing) {
                refreshing = true;
                refreshListener.onRefresh();
            }
            return true;
        }
        return false;
    }

    /**
     * The header is shown only when a refresh listener exists. The footer is shown only when
     * load-more is possible and the list content already reaches the bottom, so a short list never
     * reveals an empty footer.
     */
    private void updateChildVisibility() {
        getChildAt(0).setVisibility(refreshListener != null ? VISIBLE : GONE);
        if (loadMoreListener != null && recyclerView.isBottomReached()) {
            getChildAt(2).setVisibility(VISIBLE);
        } else {
            getChildAt(2).setVisibility(GONE);
        }
    }

    private void smoothScrollBy(int distance) {
        // The animation starts from the current offset, moves by distance over 300 ms, and is then
        // advanced frame by frame in computeScroll.
        scroller.startScroll(0, getScrollY(), 0, distance, 300);
        invalidate();
    }

    /**
     * Insertion order fixes the indices 0, 1 and 2 that updateChildVisibility and setEmptyView
     * read back with getChildAt.
     */
    private void addChildViews() {
        addView(getDefaultHeader());
        addView(getList());
        addView(getFooter());
    }

    /**
     * The adapter must be set, because its item count is read directly; callers check for that
     * first. The empty view shows only at zero items.
     */
    final void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? GONE : VISIBLE);
        }
    }

    private View getDefaultHeader() {
        ProgressBar view = new ProgressBar(getContext());
        // 20% padding on each side leaves the spinner 60% of the threshold height.
        view.setPadding(0, (int) (refreshThreshold * 0.2f), 0, (int) (refreshThreshold * 0.2f));
        view.setVisibility(GONE);
        LayoutParams params = new LayoutParams(-1, refreshThreshold);
        // A negative top margin equal to its own height pushes the header above the visible area
        // until scrollY goes negative.
        params.topMargin = -refreshThreshold;
        view.setLayoutParams(params);
        return view;
    }

    private View getFooter() {
        Context context = getContext();
        FrameLayout rootView = new FrameLayout(context);
        ProgressBar loadingView = new ProgressBar(context);
        loadingView.setPadding(0, (int) (refreshThreshold * 0.2f), 0, (int) (refreshThreshold * 0.2f));
        rootView.addView(loadingView, new FrameLayout.LayoutParams(-1, refreshThreshold));
        TextView noMoreDataView = new TextView(getContext());
        noMoreDataView.setTextColor(0xff666666);
        noMoreDataView.setTextSize(13);
        noMoreDataView.setText("已无更多");
        noMoreDataView.setGravity(Gravity.CENTER);
        noMoreDataView.setVisibility(GONE);
        rootView.addView(noMoreDataView, new FrameLayout.LayoutParams(-1, refreshThreshold));
        LayoutParams params = new LayoutParams(-1, refreshThreshold);
        // A negative bottom margin hides the footer below the list until scrollY goes positive.
        params.bottomMargin = -refreshThreshold;
        rootView.setLayoutParams(params);
        rootView.setVisibility(GONE);
        return rootView;
    }

    private View getList() {
        FrameLayout wrapper = new FrameLayout(getContext());
        recyclerView = new MyRecyclerView(getContext());
        recyclerView.setClipToPadding(false);
        recyclerView.setMyLayoutManager(new LinearLayoutManager(getContext()));
        // This runs only after recyclerView is assigned, because applyPadding writes to it.
        applyPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        wrapper.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        // Height 0 with weight 1 lets the list wrapper take all of this layout's height. The
        // header and footer add no net height because of their negative margins.
        LayoutParams params = new LayoutParams(-1, 0);
        params.weight = 1;
        wrapper.setLayoutParams(params);
        return wrapper;
    }

    public void finishRefresh() {
        if (getScrollY() < 0) {
            smoothScrollBy(-getScrollY());
        }
        refreshing = false;
    }

    public void finishLoadMore() {
        // Only a pulled footer is closed. A header offset (negative scrollY) is left as it is.
        if (getScrollY() > 0) {
            smoothScrollBy(-getScrollY());
        }
        loadingMore = false;
    }

    public void scrollListBy(int distance) {
        recyclerView.scrollBy(0, distance);
    }

    public void scrollListTo(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void smoothScrollListTo(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation is done, which ends the invalidate loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    public MyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * The outer nested-scroll parent gets the first chance at the delta. What is left first pulls
     * a revealed header or footer back toward zero, before the list itself scrolls.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int oldScrollY = getScrollY();
        if (dispatchNestedPreScroll(dx, dy, consumed, null)) {
            dx -= consumed[0];
            dy -= consumed[1];
        }
        // While the header or footer is pulled out, move this view back toward zero first.
        if (oldScrollY != 0) {
            boolean isAboveZero = oldScrollY < 0;
            boolean isNegative = dy < 0;
            int newScrollY = oldScrollY + dy;
            // Crossing zero is clamped. Example: scrollY -30 and dy +50 give 20; only 30 is
            // consumed, the offset becomes 0, and the list receives the remaining 20. With dy +10
            // the offset becomes -20 and all 10 are consumed.
            if ((isAboveZero && !isNegative && newScrollY > 0) || (!isAboveZero && isNegative && newScrollY < 0)) {
                consumed[1] -= oldScrollY;
                newScrollY = 0;
            } else {
                // Movement that stays on the same side is consumed entirely, including a further
                // pull away from zero.
                consumed[1] += dy;
            }
            scrollTo(0, newScrollY);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Any delta the list could not use, because it is at an edge, becomes header or footer
        // pull.
        scrollTo(0, getScrollY() + dyUnconsumed);
        // The parent is told that everything was consumed, so it never receives leftover scroll
        // from this view.
        dispatchNestedScroll(dxConsumed, dyConsumed + dyUnconsumed, dxUnconsumed, 0, null);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        // Stopping a running settle animation lets the finger take over from the current offset
        // instead of fighting it.
        scroller.forceFinished(true);
        updateChildVisibility();
        startNestedScroll(axes);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
        // Refresh is checked first. When neither action applies, the offset animates back to zero.
        if (!(tryRefresh() || tryLoadMore())) {
            smoothScrollBy(-getScrollY());
        }
        stopNestedScroll();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
        }
        // The new adapter is attached even when it is null, but an observer is registered only on
        // a non-null one.
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            updateEmptyView();
            // The previous observer is removed, and a fresh one is registered on every call with a
            // non-null adapter.
            dataObserver = new PowerListDataObserver(this::updateEmptyView);
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (recyclerView.getAdapter() != null) {
            updateEmptyView();
        }
        // The empty view is placed in the list wrapper, so it overlays the RecyclerView and sits
        // centered in the list area.
        ViewGroup parent = (ViewGroup) getChildAt(1);
        // Calling again with the same view only refreshes its visibility and does not add it
        // twice.
        if (parent.indexOfChild(this.emptyView) != -1) return;
        ViewGroup pp = (ViewGroup) emptyView.getParent();
        if (pp != null) {
            pp.removeView(this.emptyView);
        }
        // The view must already carry layout params, because their width and height are copied
        // into the new FrameLayout params.
        ViewGroup.LayoutParams rawParams = emptyView.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rawParams.width, rawParams.height);
        params.gravity = Gravity.CENTER;
        parent.addView(this.emptyView, params);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        applyPadding(left, top, right, bottom);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public static class MyRecyclerView extends RecyclerView {
        private StaggeredGridLayoutManager staggeredLayoutManager = null;
        private LinearLayoutManager linearLayoutManager = null;
        private GridLayoutManager gridLayoutManager = null;

        public MyRecyclerView(Context context) {
            super(context);
            setVerticalFadingEdgeEnabled(false);
            setHorizontalFadingEdgeEnabled(false);
            setVerticalScrollBarEnabled(false);
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            setItemAnimator(new DefaultItemAnimator());
        }

        /**
         * The array must have at least one element, since the first entry seeds the maximum.
         */
        private int findMax(int[] positions) {
            int maximum = positions[0];
            for (int value : positions) {
                if (value > maximum) {
                    maximum = value;
                }
            }
            return maximum;
        }

        private boolean isAtTop() {
            return !canScrollVertically(-1);
        }

        private boolean isAtBottom() {
            return !canScrollVertically(1);
        }

        /**
         * Only a list managed by the stored LinearLayoutManager can report true. True means the
         * last visible item's decorated bottom reaches the inner bottom edge. Example: height
         * 1000, bottom padding 0, last item ending at 600 gives false.
         */
        private boolean isBottomReached() {
            int height = getMeasuredHeight();
            if (linearLayoutManager != null) {
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition != -1) {
                    View view = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);
                    return linearLayoutManager.getDecoratedBottom(view) >= height - getPaddingBottom();
                }
            }
            return false;
        }

        private boolean isVertical() {
            if (staggeredLayoutManager != null) {
                return staggeredLayoutManager.getOrientation() == RecyclerView.VERTICAL;
            } else if (linearLayoutManager != null) {
                return linearLayoutManager.getOrientation() == RecyclerView.VERTICAL;
            } else if (gridLayoutManager != null) {
                return gridLayoutManager.getOrientation() == RecyclerView.VERTICAL;
            }
            return false;
        }

        /**
         * Grid is tested before Linear because GridLayoutManager is a subclass of
         * LinearLayoutManager; otherwise a grid would land in the linear field.
         */
        private void setMyLayoutManager(RecyclerView.LayoutManager layout) {
            if (layout instanceof StaggeredGridLayoutManager) {
                staggeredLayoutManager = (StaggeredGridLayoutManager) layout;
            } else if (layout instanceof GridLayoutManager) {
                gridLayoutManager = (GridLayoutManager) layout;
            } else if (layout instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layout;
            }
            setLayoutManager(layout);
            // A layout manager that is not vertical is rejected with an exception once it has
            // already been set on the list.
            if (!isVertical()) {
                throw new NullPointerException("vertical!");
            }
        }

        public boolean isLastItemShown() {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // In a staggered grid each span reports its own last visible position, and the
                // largest one counts as the list's last.
                lastVisibleItemPosition = findMax(lastPositions);
            } else {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
            // With no items, the last visible position is RecyclerView.NO_POSITION (-1) and the
            // item count minus one is also -1, so this returns true.
            return lastVisibleItemPosition == layoutManager.getItemCount() - 1;
        }

        /**
         * direction 0 checks the top and 1 the bottom; any other value gives false.
         */
        public boolean isAtEdge(int direction) {
            if (direction == 0) {
                return isAtTop();
            } else if (direction == 1) {
                return isAtBottom();
            } else {
                return false;
            }
        }
    }
}
