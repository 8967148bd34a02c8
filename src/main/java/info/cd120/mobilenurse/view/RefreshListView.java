/*
 * Wraps a vertical RecyclerView in a FrameLayout that offers pull-down refresh and pull-up
 * load-more by scrolling itself: a header sits just above the top edge and a footer just below the
 * bottom, and a negative or positive scrollY reveals them. It is the nested-scrolling parent of
 * the list. Distance the list cannot use at its edge goes first to this view's own
 * nested-scrolling parent, and the rest moves this view's offset; scrolling back toward zero is
 * taken before the list scrolls. On release the offset either settles at the header or footer
 * height and fires the listener once, or animates back to zero through a Scroller driven by
 * computeScroll. Callers end a cycle with finishRefresh or finishLoadMore, and an adapter data
 * observer keeps an optional empty view shown only while the list has no items.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import info.cd120.view.PowerListDataObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import info.cd120.mobilenurse.R;

/**
 * 最好使用 startRefresh 马上刷新，而不是通过 listener 直接回调。
 */
public class RefreshListView extends FrameLayout implements NestedScrollingParent3, NestedScrollingChild {
    /**
     * listview 是否在刷新
     */
    private boolean refreshing;

    /**
     * listview 是否在加载更多
     */
    private boolean loadingMore;

    /**
     * 头部布局
     */
    private View headerView;

    /**
     * 头部布局高度
     */
    private int headerHeight;

    /**
     * 底部布局
     */
    private TextView footerText;

    /**
     * 底部布局高度
     */
    private int footerHeight;

    /**
     * listview
     */
    private MyRecyclerView recyclerView;

    /**
     * 空白提示
     */
    private View emptyView;

    /**
     * 刷新动画
     */
    private Scroller scroller;

    /**
     * 嵌套滚动支持
     */
    private NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);

    /**
     * 嵌套滚动支持
     */
    private NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    /**
     * 下拉刷新监听器
     */
    private RefreshListener refreshListener;

    /**
     * 上拉加载监听器
     */
    private LoadMoreListener loadMoreListener;

    /**
     * 临时变量，表示父类滚动被消耗了的长度。
     */
    private int[] tempNestedScrollConsumed;

    /**
     * Delegates with a default style of 0. There is no single-argument constructor, so the view is
     * always built with attributes, as layout inflation supplies.
     */
    public RefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The helper fields are initialised before this body runs, so enabling nested scrolling here
     * reaches the child helper. initHeaderFooter fixes the child order header, list container,
     * footer, which updateFooterVisibility reads by index.
     */
    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
        scroller = new Scroller(context, new DecelerateInterpolator(2));
        initHeaderFooter();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View target, View child, int axes, int type) {
        // Accepts every nested scroll on any axis; only vertical distance is ever applied.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View target, View child, int axes, int type) {
        parentHelper.onNestedScrollAccepted(target, child, axes, type);
        // Joins this view to its own nested-scrolling parent for the same input type, so that
        // parent is offered distance in the pre-scroll and scroll callbacks.
        startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, type);
        // Stops a running settle animation, so the new gesture continues from the current offset
        // instead of competing with the Scroller.
        scroller.forceFinished(true);

        // Header and footer visibility are re-evaluated at the start of each gesture, from the
        // listeners set and whether the list already touches its bottom.
        updateFooterVisibility();
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        stopNestedScrollOfType(type);

        // Because of short-circuiting, checkLoadMore runs only when checkRefresh returned false;
        // whichever returns true has already started its own settle animation.
        if (!checkRefresh() && !checkLoadMore()) {     //放手时若不刷新也不加载更多，则回弹
            animateScrollBy(-getScrollY());
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                              int dxUnconsumed, int dyUnconsumed, int type) {
        // This overload has no consumed array, so null makes consumeNestedScroll use the reusable
        // temporary array.
        consumeNestedScroll(dxUnconsumed, dyUnconsumed, type, null);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        consumeNestedScroll(dxUnconsumed, dyUnconsumed, type, consumed);
    }

    /**
     * 在嵌套滚动中，内部视图没有消耗的距离先分发给父视图，剩下的由本身通过 scrollTo 消耗。
     */
    private void consumeNestedScroll(int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (consumed == null) {
            consumed = getTempNestedScrollConsumed();
        }
        // Cleared so that after the dispatch consumed[1] holds only what the outer parent took
        // from dyUnconsumed.
        consumed[1] = 0;
        scrollWithNestedConsumed(0, 0, dxUnconsumed, dyUnconsumed, null, type, consumed);
        // Whatever the outer parent left moves this view's own offset: at the top edge a negative
        // dyUnconsumed pulls the header down, at the bottom a positive one pulls the footer up.
        // Example: dyUnconsumed -40 with nothing taken outside moves scrollY from 0 to -40.
        scrollTo(0, getScrollY() + dyUnconsumed - consumed[1]);
    }

    /**
     * 分发嵌套滚动，consumed 返回父视图消耗的距离
     */
    public void scrollWithNestedConsumed(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                           int[] offsetInWindow, int type, int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Runs on every pre-scroll; the helper returns early when a parent is already attached for
        // this type.
        startNestedScrollOfType(ViewCompat.SCROLL_AXIS_VERTICAL, type);

        // 父类先消耗
        if (preScrollOfType(dx, dy, consumed, null, type)) {
            // Only the remainder after the outer parent's share is applied below.
            dy -= consumed[1];
        }

        // 内部自己消耗
        int scrollY = getScrollY();
        if (scrollY != 0) {     // 本身偏移量不为 0
            boolean downward = scrollY < 0;     // true：头部已拉出
            boolean upward = dy < 0;

            // Consumes only movement that brings the offset back toward zero: finger up while the
            // header shows, or finger down while the footer shows. Pulling further out is left to
            // the list and arrives through onNestedScroll.
            if (downward && !upward || !downward && upward) {
                scrollY += dy;
                // Clamps at zero so one step cannot jump from header side to footer side. Example:
                // scrollY -50 and dy 80 gives 30, so 50 is consumed, scrollY becomes 0 and the
                // list gets the other 30. With dy 30 the result is -20 and all 30 are consumed.
                if ((!upward && scrollY > 0) || (upward && scrollY < 0)) {
                    consumed[1] += dy - scrollY;
                    scrollY = 0;
                } else {
                    consumed[1] += dy;
                }
                scrollTo(0, scrollY);
            }

            // 更新底部提示
            if (scrollY > 0 && !loadingMore) {
                if (scrollY > footerHeight && loadMoreListener != null) {
                    footerText.setText("释放显示更多");
                } else {
                    footerText.setText("上拉显示更多");
                }
            }
        }
    }

    /**
     * Lazily created and reused, so the older onNestedScroll overloads allocate no array per
     * event.
     */
    private int[] getTempNestedScrollConsumed() {
        if (tempNestedScrollConsumed == null) {
            tempNestedScrollConsumed = new int[2];
        }
        return tempNestedScrollConsumed;
    }

    /**
     * 上拉超过底部高度时，进入加载更多状态
     */
    private boolean checkLoadMore() {
        int scrollY = getScrollY();
        // All conditions must hold: footer pulled out, last item's bottom at the list's bottom
        // edge, a listener set, and the last adapter position visible.
        if (scrollY > 0 && recyclerView.isAtBottom() && loadMoreListener != null && recyclerView.isLastItemVisible()) {
            if (scrollY >= footerHeight) {
                // Settles at exactly footerHeight; for example, scrollY 130 with footerHeight 80
                // animates by -50.
                animateScrollBy(footerHeight - scrollY);
                // Returns true while already loading too, so the footer stays out instead of
                // springing back, and onLoadMore fires once per cycle until finishLoadMore.
                if (!loadingMore) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore();
                    footerText.setText("加载中...");
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 下拉超过头部高度时，进入刷新状态
     */
    private boolean checkRefresh() {
        // Header offset as a positive number. With no refresh listener nothing is triggered and
        // the caller springs the view back.
        int offset = -getScrollY();
        if (refreshListener != null) {
            if (offset >= headerHeight) {
                // Settles with the header fully shown: offset 150 and headerHeight 100 give
                // animateScrollBy(50), ending at scrollY -100.
                animateScrollBy(offset - headerHeight);
                // onRefresh fires once per cycle; later releases past the header only re-settle
                // until finishRefresh clears the flag.
                if (!refreshing) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                return true;
            }
        }
        return false;
    }

    private void initHeaderFooter() {
        // header
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_refresh_list_view_header, this, false);
        // The header layout must contain this animation view, which onScrollChanged drives.
        lottieView = headerView.findViewById(R.id.animation_view);
        // Added first, so the header is child 0.
        addView(headerView);

        // The list container becomes child 1.
        initRecyclerView();

        // footer
        footerText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_layout_refresh_list_view_footer, this, false);
        // The footer becomes child 2, pinned to the bottom; the negative margin set in onMeasure
        // pushes it just below the edge.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(footerText, layoutParams);
    }

    private void initRecyclerView() {
        FrameLayout container = new FrameLayout(getContext());
        recyclerView = new MyRecyclerView(getContext());
        // With clipping off, items can draw into the padding taken over from this view.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);

        // The list is given a vertical LinearLayoutManager, the only kind isAtBottom handles.
        recyclerView.setMyLayoutManager(new LinearLayoutManager(getContext()));
        // Moves any padding already on this view, such as from layout attributes, onto the list
        // and zeroes this view's own.
        setContentPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

        container.addView(recyclerView,   new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container);
    }

    /**
     * 更新 footer 显示
     */
    private void updateFooterVisibility() {
        // 注意 RefreshListView 有两层 ViewGroup
        getChildAt(0).setVisibility(refreshListener == null ? View.GONE : View.VISIBLE);    //header
        // The footer is shown only with a load-more listener and when the list already touches its
        // bottom.
        if (loadMoreListener != null && recyclerView.isAtBottom()) {
            getChildAt(2).setVisibility(View.VISIBLE);  //footer
        } else {
            getChildAt(2).setVisibility(View.GONE);
        }
    }

    /**
     * 进入 listview 刷新状态。
     * 这会触发下拉刷新事件，如果是外部主动刷新则该函数主动触发事件，不依赖 listener 再触发。
     */
    public void startRefresh() {
        // Jumps the list to its first item, then animates from the current offset to
        // -headerHeight. headerHeight is only set in onMeasure, so before the first measure it is
        // 0 and the header stays hidden.
        recyclerView.scrollToPosition(0);
        animateScrollBy(-getScrollY() - headerHeight);
        // A refresh listener must be set here, since it is called directly; it fires once until
        // finishRefresh.
        if (!refreshing) {
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    /**
     * 添加 ItemDecoration
     * @param decor ItemDecoration
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    /**
     * @param type 嵌套滚动的类型：ViewCompat.TYPE_TOUCH / ViewCompat.TYPE_NON_TOUCH
     */
    public boolean hasNestedScrollingParentOfType(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    /**
     * @param axes 嵌套滚动的方向
     * @param type 嵌套滚动的类型：ViewCompat.TYPE_TOUCH / ViewCompat.TYPE_NON_TOUCH
     */
    public boolean startNestedScrollOfType(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    /**
     * @param consumed 在执行滚动之前消耗的 x, y 距离
     * @param type 嵌套滚动的类型：ViewCompat.TYPE_TOUCH / ViewCompat.TYPE_NON_TOUCH
     */
    public boolean preScrollOfType(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    /**
     * 向下拉动，完成加载更多，伸展收回。
     */
    public void finishLoadMore() {
        // Does nothing unless a load is in progress, so stray calls leave the offset alone.
        if (!loadingMore) return;
        // Springs back only when the footer is still out; if the user already scrolled it away,
        // only the state and text are reset.
        if (getScrollY() > 0) {
            animateScrollBy(-getScrollY());
        }
        loadingMore = false;
        footerText.setText("上拉显示更多");
    }

    /**
     * @param type 嵌套滚动的类型：ViewCompat.TYPE_TOUCH / ViewCompat.TYPE_NON_TOUCH
     */
    public void stopNestedScrollOfType(int type) {
        childHelper.stopNestedScroll(type);
    }

    /**
     * 向上拉动，完成伸展收回
     */
    public void finishRefresh() {
        // Same pattern as finishLoadMore for the header: the flag is cleared even when the header
        // was already scrolled away.
        if (!refreshing) return;
        if (getScrollY() < 0) {
            animateScrollBy(-getScrollY());
        }
        refreshing = false;
    }

    @Override
    public void computeScroll() {
        // Advances the animation started by animateScrollBy. Each frame applies the Scroller's
        // position and invalidates to request the next frame, until the Scroller reports finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 执行滚动动画
     */
    private void animateScrollBy(int dy) {
        // Starts from the current offset and runs 300 ms with the decelerating interpolator from
        // the constructor; a new call replaces any running animation.
        scroller.startScroll(0, getScrollY(), 0, dy, 300);
        invalidate();
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The untyped pre-scroll dispatch is treated as a touch scroll.
        return preScrollOfType(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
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
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentOfType(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Heights are read after measuring. The negative margins take effect in the following
        // layout, placing the header above the top edge and the footer below the bottom, so only a
        // non-zero scrollY shows them.
        headerHeight = headerView.getMeasuredHeight();
        ((MarginLayoutParams) headerView.getLayoutParams()).topMargin = -headerHeight;
        footerHeight = footerText.getMeasuredHeight();
        ((MarginLayoutParams) footerText.getLayoutParams()).bottomMargin = -footerHeight;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Forwards only the vertical velocity to the outer parent and reports the fling as not
        // consumed, whatever the list did with it.
        return dispatchNestedFling(0, velocityY, false);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        consumeNestedScroll(dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, null);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    private LottieAnimationView lottieView;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Plays the header animation while the offset is negative and cancels it once the offset
        // is back at zero or on the footer side. The isAnimating checks keep it from restarting on
        // every scroll step.
        if (t < 0 && !lottieView.isAnimating()) {
            lottieView.playAnimation();
        } else if (t >= 0 && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    private void setContentPadding(int left, int top, int right, int bottom) {
        // Calls FrameLayout's setPadding directly, bypassing the override below, which would lead
        // back here.
        super.setPadding(0, 0, 0, 0);
        recyclerView.setPadding(left, top, right, bottom);
    }

    /**
     * 当前监听的 Adapter 及其观察者
     */
    private RecyclerView.Adapter observedAdapter;
    /**
     * Created in setAdapter and reused when the view is re-attached.
     */
    private PowerListDataObserver dataObserver;
    /**
     * Tracks registration, so the observer is never registered twice on one adapter, which
     * Android's Observable rejects, nor unregistered when absent.
     */
    private boolean observerRegistered;

    /**
     * 设值 Adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Drops the old adapter's observer first, so that adapter no longer drives the empty view.
        if (observerRegistered) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observerRegistered = false;
        }
        observedAdapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            updateEmptyView();
            // Keeps the empty view in step with later data changes. Each call replaces the
            // previous observer.
            dataObserver = new PowerListDataObserver(this::updateEmptyView);
            adapter.registerAdapterDataObserver(dataObserver);
            observerRegistered = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the observer removed on detach and refreshes the empty view, since the data
        // may have changed while unobserved.
        if (observedAdapter != null && !observerRegistered) {
            observedAdapter.registerAdapterDataObserver(dataObserver);
            observerRegistered = true;
            updateEmptyView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops empty-view updates while detached; onAttachedToWindow restores them.
        if (observerRegistered) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observerRegistered = false;
        }
    }

    final void updateEmptyView() {
        if (emptyView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Shown when there is no adapter or it has no items, hidden otherwise.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置空白提示控件
     */
    public void setEmptyView(View view) {
        emptyView = view;
        // If the view is already a child, it is only stored; its visibility is left unchanged.
        if (indexOfChild(emptyView) != -1) return;

        // Detaches the view from any other parent first, since a view can have only one parent.
        ViewGroup vg = (ViewGroup) view.getParent();
        if (vg != null) {
            vg.removeView(emptyView);
        }
        // Copies width and height from the view's existing layout params, so it must already have
        // them, and centres it.
        ViewGroup.LayoutParams srcParams = view.getLayoutParams();
        LayoutParams params = new LayoutParams(srcParams.width, srcParams.height);
        params.gravity = Gravity.CENTER;
        // Added after the footer, so header, container and footer keep indices 0 to 2.
        addView(emptyView, params);
        updateEmptyView();
    }

    /**
     * 设置下拉刷新监听
     */
    public void setRefreshListener(RefreshListener listener) {
        // Used at the next release; the header's visibility follows at the next
        // onNestedScrollAccepted.
        this.refreshListener = listener;
    }

    /**
     * 设置上拉加载监听
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding set later also goes to the list, keeping this view's own padding at zero.
        setContentPadding(left, top, right, bottom);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScrollOfType(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScrollOfType(ViewCompat.TYPE_TOUCH);
    }

    /**
     * 刷新监听器
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * 加载更多监听器
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * 更好的 recycler view
     */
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
            // No edge glow is drawn at the ends of the list.
            setOverScrollMode(OVER_SCROLL_NEVER);
            setItemAnimator(new DefaultItemAnimator());
        }

        private int findMax(int[] lastPositions) {
            // Assumes a non-empty array; a span reporting NO_POSITION (-1) loses to any real
            // position.
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) max = value;
            }
            return max;
        }

        /**
         * Handles only the LinearLayoutManager field; with a grid or staggered manager it returns
         * false, so load-more never triggers for them.
         */
        private boolean isAtBottom() {
            int measuredHeight = getMeasuredHeight();

            // 找到最后一个可见项的 View
            if (linearLayoutManager != null) {
                final int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // No visible item, as with an empty list, counts as not at the bottom.
                if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Get the last child view and check its bottom
                final View lastChild = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);
                final int lastChildBottom = linearLayoutManager.getDecoratedBottom(lastChild);
                // True when the last visible item's decorated bottom reaches the content bottom;
                // for example, height 1000 and bottom padding 40 need a bottom of at least 960.
                return lastChildBottom >= measuredHeight - getPaddingBottom();
            }

            return false;
        }

        private boolean isVertical() {
            // Reads the first stored manager field that is set.
            if (staggeredLayoutManager != null) {
                return staggeredLayoutManager.getOrientation() == OrientationHelper.VERTICAL;
            } else if (linearLayoutManager != null) {
                return linearLayoutManager.getOrientation() == OrientationHelper.VERTICAL;
            } else if (gridLayoutManager != null) {
                return gridLayoutManager.getOrientation() == OrientationHelper.VERTICAL;
            }
            return false;
        }

        /**
         * 设置布局管理器，支持瀑布流布局、普通列表布局、表格布局
         */
        private void setMyLayoutManager(LayoutManager layoutManager) {
            // GridLayoutManager is tested before LinearLayoutManager because it extends it; the
            // order decides which field is filled.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            } else if (layoutManager instanceof GridLayoutManager) {
                gridLayoutManager = (GridLayoutManager) layoutManager;
            } else if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            setLayoutManager(layoutManager);
            // A horizontal manager ends in this exception, after it has already been installed.
            if (!isVertical()) throw new NullPointerException("vertical!");
        }

        /**
         * 能找到最后的列表项，则意味着列表项到底
         * @return 底部项目可见
         */
        public boolean isLastItemVisible() {
            LayoutManager layoutManager = getLayoutManager();

            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                // Takes the furthest position among the spans.
                lastVisibleItemPosition = findMax(lastPositions);
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            // An empty list gives NO_POSITION (-1) against an item count minus one of -1, so this
            // reports true; checkLoadMore also requires isAtBottom, which is false then.
            return lastVisibleItemPosition == layoutManager.getItemCount() - 1;
        }
    }
}
