/*
 * Paged list fragment built on a RefreshListView. setupList wires the adapter, the refresh and
 * load-more listeners, and a loading listener that stops the indicators. Refresh sets page to 1
 * and load-more adds one, and each then calls the subclass's loadData. loadData is expected to
 * fetch the current page and pass the result to addData, which replaces or appends items.
 * setupList must run before addData, because addData throws when there is no adapter.
 */
package info.cd120.mobilenurse.base;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.mobilenurse.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {


    /**
     * Binds directly to the fragment's items list, so addData's changes show after
     * notifyDataSetChanged. The constructor calls getHostActivity, so it must be built after
     * attach.
     */
    public final class ListAdapter extends CommonAdapter<T> {
        public ListAdapter(int i) {
            super(BaseListFragment.this.getHostActivity(), i, BaseListFragment.this.getItems());
        }

        @Override
        protected void convert(ViewHolder viewHolder, T item, int i) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
            BaseListFragment.this.bindItem(viewHolder, item, i);
        }
    }

    /**
     * 当前列表的数据适配器
     */
    protected CommonAdapter<T> adapter;


    /**
     * 当前列表的页数
     */
    private int page = 1;

    /**
     * 列表中的数据
     */
    private final List<T> items = new ArrayList<>();

    public abstract void bindItem(ViewHolder viewHolder, T item, int i);

    protected final void setupList(RefreshListView listView, int layoutId) {
        Intrinsics.checkParameterIsNotNull(listView, "list");
        this.adapter = new BaseListFragment.ListAdapter(layoutId);
        listView.setRefreshListener(new ListRefreshListener(this));
        listView.setLoadMoreListener(new ListLoadMoreListener(this));
        CommonAdapter<T> listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        listView.setAdapter(listAdapter);
        getHttpDispatcher().setLoadingListener(new ListLoadingCallback(listView));
    }

    protected final void addData(List<? extends T> list) {
        RecyclerView.Adapter recyclerAdapter;
        List<? extends T> list2 = list;
        // A null result is treated as an empty page.
        if (list == null) {
            list2 = new ArrayList<>();
        }
        // On page 1 the list is replaced, even by an empty result. On a later page an empty result
        // rolls the counter back without touching the items. For example, if page 3 comes back
        // empty, page returns to 2, so the next load-more asks for page 3 again.
        if (page == 1) {
            items.clear();
        } else if (list2.isEmpty()) {
            page--;
            return;
        }
        items.addAll(list2);
        recyclerAdapter = adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    protected final List<T> getItems() {
        return items;
    }

    protected final int getPage() {
        return page;
    }

    protected final void refresh() {
        page = 1;
        loadData();
    }

    protected final void setPage(int i) {
        this.page = i;
    }

    public abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();

    }
}
