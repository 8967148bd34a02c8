/*
 * Shows goods fetched from the server in a list, lets the nurse tick items into a selection, and
 * returns that selection to the caller as a parcelable list under "datas". allGoods and
 * selectedGoods are the shared state: the main adapter renders allGoods and the selected-panel
 * adapter renders selectedGoods. Both adapters are GoodsAdapter instances whose checkboxes edit
 * selectedGoods and call refreshViews to redraw the badges and both lists. Goods arrive through
 * the List subscription set up in init, which loadGoods triggers. A goods picked in
 * ConsumeSearchActivity comes back through onActivityResult and is matched by goodsId against
 * allGoods before it is selected.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.annotation.Marker;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.common.DensityUtils;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.Goods;
import info.cd120.mobilenurse.data.model.QueryGoodsReq;
import info.cd120.mobilenurse.view.RefreshListView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 耗材列表
 */
@Marker
public final class ConsumeListActivity extends BaseActivity {

    private HashMap<Integer, View> viewCache;
    /**
     * Request code for the search screen; onActivityResult does not check it.
     */
    private final int requestCode = 2020;
    /**
     * Page number sent by loadGoods; page 1 replaces the list, while higher pages append to it.
     */
    private int page = 1;
    /**
     * Backing list of the main adapter, passed by reference, so changes appear after
     * notifyDataSetChanged.
     */
    private final ArrayList<Goods> allGoods = new ArrayList<>();
    /**
     * Backing list of the selection adapter and the list returned to the caller; membership here
     * decides every checkbox state in both lists.
     */
    private final ArrayList<Goods> selectedGoods = new ArrayList<>();
    private final kotlin.Lazy mAdapterLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<GoodsAdapter>() {
        @Override
        public final GoodsAdapter invoke() {
            return new GoodsAdapter(allGoods);
        }
    });
    private final kotlin.Lazy mSelectAdapterLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<GoodsAdapter>() {
        @Override
        public final GoodsAdapter invoke() {
            return new GoodsAdapter(selectedGoods);
        }
    });

    /**
     * One adapter class serves both lists, and in either list each checkbox reads and writes
     * selectedGoods. Unticking a row in the selected panel therefore removes it from that panel on
     * the next refresh.
     */
    public final class GoodsAdapter extends CommonAdapter<Goods> {

        public GoodsAdapter(List<? extends Goods> datas) {
            super(ConsumeListActivity.this.getThis(), R.layout.nurse_item_suggest, (List<Goods>) datas);
        }

        @Override
        protected void convert(ViewHolder holder, final Goods item, int position) {
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            // The old listener is detached before the checked state is set. A recycled holder
            // still carries the listener of a previously bound item, and setChecked would
            // otherwise add or remove that other item in selectedGoods.
            checkBox.setOnCheckedChangeListener(null);
            holder.setText(R.id.name, item.getGoodsName());
            holder.setText(R.id.spec, item.getSpecification());
            holder.setText(R.id.price, "￥" + item.getPrice() + "/" + item.getUnit());
            // contains relies on Goods equality, so the tick follows whichever objects sit in
            // selectedGoods.
            holder.setChecked(R.id.checkbox, selectedGoods.contains(item));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ArrayList<Goods> arrayList = selectedGoods;
                    if (isChecked) {
                        arrayList.add(item);
                    } else {
                        arrayList.remove(item);
                    }
                    // refreshViews notifies both adapters, so the same item's checkbox in the
                    // other list updates too.
                    refreshViews();
                }
            });
            // 点击整行时切换勾选状态
            holder.setOnClickListener(R.id.container, new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Toggling the checkbox fires the listener above, so a row tap goes through
                    // the same add/remove path as a direct tick.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
        }
    }

    private final GoodsAdapter getMAdapter() {
        return (GoodsAdapter) this.mAdapterLazy.getValue();
    }

    private final GoodsAdapter getMSelectAdapter() {
        return (GoodsAdapter) this.mSelectAdapterLazy.getValue();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((Toolbar) getViewById(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConsumeListActivity.this.onBackPressed();
            }
        });
        ((ImageView) getViewById(R.id.search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConsumeListActivity.this.startActivityForResult(new Intent(ConsumeListActivity.this.getThis(), ConsumeSearchActivity.class), ConsumeListActivity.this.requestCode);
            }
        });
        // One divider decoration instance is added to both lists.
        RecyclerView.ItemDecoration decoration = DensityUtils.instance.createDivider(getThis(), 0, 1f);
        ((RefreshListView) getViewById(R.id.list)).addItemDecoration(decoration);
        ((RefreshListView) getViewById(R.id.list)).setAdapter(getMAdapter());
        RecyclerView recyclerView = (RecyclerView) getViewById(R.id.selected);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
        ((RecyclerView) getViewById(R.id.selected)).addItemDecoration(decoration);
        RecyclerView recyclerView2 = (RecyclerView) getViewById(R.id.selected);
        recyclerView2.setAdapter(getMSelectAdapter());
        ((LinearLayout) getViewById(R.id.selected_box)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LinearLayout linearLayout = (LinearLayout) getViewById(R.id.selected_box);
                linearLayout.setVisibility(View.GONE);
            }
        });
        ((ConstraintLayout) getViewById(R.id.bottom_bar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LinearLayout linearLayout = (LinearLayout) getViewById(R.id.selected_box);
                boolean isVisible = true;
                // 0 is View.VISIBLE and 8 is View.GONE: a visible panel is hidden, and any other
                // state, INVISIBLE included, shows it.
                if (!(linearLayout.getVisibility() == 0)) {
                    isVisible = false;
                }
                LinearLayout linearLayout2 = (LinearLayout) getViewById(R.id.selected_box);
                linearLayout2.setVisibility(isVisible ? 8 : 0);
            }
        });
        ((TextView) getViewById(R.id.btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent();
                // The caller receives every selected goods under "datas" with RESULT_OK (-1); an
                // empty selection is returned as well.
                intent.putParcelableArrayListExtra("datas", selectedGoods);
                ConsumeListActivity.this.setResult(-1, intent);
                ConsumeListActivity.this.finish();
            }
        });
        // Once the requests are done, both the refresh and the load-more indicators are stopped so
        // the list does not stay in a loading state.
        getHttp().setLoadingListener(new ApiDispatcher.LoadingListener() {
            @Override
            public void onIdle() {
                ((RefreshListView) getViewById(R.id.list)).finishRefresh();
                ((RefreshListView) getViewById(R.id.list)).finishLoadMore();
            }
        });
        getHttp().observe(List.class).subscribe(new Consumer<List>() {
            @Override
            public final void accept(List datas) {
                // Only non-null lists are handled; a null payload leaves the shown list untouched.
                if (!(datas instanceof List)) {
                    datas = null;
                }
                List list = datas;
                if (list != null) {
                    // Page 1 replaces the data. A later page that comes back empty rolls page back
                    // by one and keeps what is shown; for example, page 3 returning nothing sets
                    // page to 2.
                    if (page == 1) {
                        allGoods.clear();
                    } else if (list.isEmpty()) {
                        page = page - 1;
                        return;
                    }
                    allGoods.addAll(list);
                    getMAdapter().notifyDataSetChanged();
                }
            }
        });
        loadGoods();
    }

    private final void loadGoods() {
        QueryGoodsReq queryGoodsReq = new QueryGoodsReq();
        queryGoodsReq.setPage(page);
        // A size of 9999 asks for up to 9999 goods in one page, filtered by goods type 2.
        queryGoodsReq.setSize(9999);
        queryGoodsReq.setGoodsType(2);
        // The result reaches the List subscription in init, which is registered before this first
        // call.
        getHttp().call(queryGoodsReq);
    }

    private final void refreshViews() {
        TextView textView = (TextView) getViewById(R.id.num);
        // The badge is hidden with View.GONE (8) when nothing is selected and is capped at "99+":
        // 5 selections show "5", and 120 show "99+".
        textView.setVisibility(selectedGoods.isEmpty() ? 8 : 0);
        int iSize = selectedGoods.size();
        TextView textView2 = (TextView) getViewById(R.id.num);
        textView2.setText(selectedGoods.size() > 99 ? "99+" : String.valueOf(iSize));
        TextView textView3 = (TextView) getViewById(R.id.add_num);
        textView3.setText("已选" + iSize + "条增项");
        getMAdapter().notifyDataSetChanged();
        getMSelectAdapter().notifyDataSetChanged();
    }

    /**
     * Same lazy id-keyed view cache as in the other screens; null lookups are retried on the next
     * call.
     */
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            // The search screen returns one Goods under "data". If its id is already in
            // selectedGoods the result is ignored, so an item is never added twice this way.
            Goods goods = (Goods) data.getParcelableExtra("data");
            for (Goods goods1 : selectedGoods) {
                String goodsId = goods1.getGoodsId();
                if (Objects.equals(goodsId, goods.getGoodsId())) {
                    return;
                }
            }
            // The matching instance from allGoods is added instead of the returned copy, so
            // selectedGoods holds the object the main list renders. A goods not found in allGoods
            // is dropped silently.
            for (Goods goods2 : allGoods) {
                String goodsId2 = goods2.getGoodsId();
                if (Objects.equals(goodsId2, goods.getGoodsId())) {
                    selectedGoods.add(goods2);
                    refreshViews();
                    return;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nurse_activity_consume_list;
    }
}
