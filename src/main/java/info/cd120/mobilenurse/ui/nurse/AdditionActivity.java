/*
 * Builds a selection of priced Goods for an order and shows the running total. init wires both
 * lists, subscribes AdditionResponseConsumer to BaseResponse results and then sends a QueryTypeReq
 * for NURSE_ADDTIONAL. AdditionAdapter shows the goods on offer and marks those found in
 * selectedDatas; SelectedAdapter lists selectedDatas with line amounts and remove, add and reduce
 * buttons. Listener and consumer classes in this package reach the lists, adapters, total and
 * helpers through the static access methods. The total and count labels change only in
 * updateTotal, which recomputes them from selectedDatas, so it has to run after each change to
 * that list.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivityV2;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.Goods;
import info.cd120.mobilenurse.data.model.QueryTypeReq;
import info.cd120.mobilenurse.view.FontIconView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final class AdditionActivity extends BaseActivityV2 {
    /**
     * Six property references in a fixed order: tablayout 0, additionDatas 1, adapter 2,
     * selectedDatas 3, selectedAdapter 4, orderId 5. Each getter reads its own slot, so the order
     * filled in the static block must match.
     */
    static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * View cache for _$_findCachedViewById, created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Each Lazy builds its value once, on the first getter call, through the named initializer.
     * The two lists are then shared by the adapters, the listeners and updateTotal.
     */
    private final Lazy additionDatas$delegate = LazyKt.lazy(EmptyGoodsListInitializer.GOODS_LIST_FACTORY);
    private final Lazy adapter$delegate = LazyKt.lazy(new GoodsHelperInitializer(this));
    private final Lazy orderId$delegate = LazyKt.lazy(new OrderIdInitializer(this));
    private final Lazy selectedAdapter$delegate = LazyKt.lazy(new GoodsAdapterInitializer(this));
    private final Lazy selectedDatas$delegate = LazyKt.lazy(NewGoodsListInitializer.EMPTY_LIST_FACTORY);
    private final Lazy tablayout$delegate = LazyKt.lazy(new TabLayoutInitializer(this));
    /**
     * Sum of price times quantity over selectedDatas. It is null until updateTotal first runs, and
     * reading it through access$getTotal$p before then throws.
     */
    private BigDecimal total;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[6];
        kotlin.jvm.internal.PropertyReference1Impl tablayoutProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdditionActivity.class), "tablayout", "getTablayout()Lcom/google/android/material/tabs/TabLayout;");
        kotlin.jvm.internal.Reflection.property1(tablayoutProperty);
        properties[0] = tablayoutProperty;
        kotlin.jvm.internal.PropertyReference1Impl additionDatasProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdditionActivity.class), "additionDatas", "getAdditionDatas()Ljava/util/List;");
        kotlin.jvm.internal.Reflection.property1(additionDatasProperty);
        properties[1] = additionDatasProperty;
        kotlin.jvm.internal.PropertyReference1Impl adapterProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdditionActivity.class), "adapter", "getAdapter()Linfo/cd120/mobilenurse/ui/nurse/AdditionActivity$AdditionAdapter;");
        kotlin.jvm.internal.Reflection.property1(adapterProperty);
        properties[2] = adapterProperty;
        kotlin.jvm.internal.PropertyReference1Impl selectedDatasProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdditionActivity.class), "selectedDatas", "getSelectedDatas()Ljava/util/List;");
        kotlin.jvm.internal.Reflection.property1(selectedDatasProperty);
        properties[3] = selectedDatasProperty;
        kotlin.jvm.internal.PropertyReference1Impl selectedAdapterProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdditionActivity.class), "selectedAdapter", "getSelectedAdapter()Linfo/cd120/mobilenurse/ui/nurse/AdditionActivity$SelectedAdapter;");
        kotlin.jvm.internal.Reflection.property1(selectedAdapterProperty);
        properties[4] = selectedAdapterProperty;
        kotlin.jvm.internal.PropertyReference1Impl orderIdProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdditionActivity.class), "orderId", "getOrderId()Ljava/lang/String;");
        kotlin.jvm.internal.Reflection.property1(orderIdProperty);
        properties[5] = orderIdProperty;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * Row adapter for the goods on offer, showing name, specification, unit price and one of two
     * string resources that depends on whether the goods is selected.
     */
    final class AdditionAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<Goods> {
        final AdditionActivity activity = AdditionActivity.this;

        public AdditionAdapter(List<? extends Goods> datas) {
            super(AdditionActivity.access$getContext$p(AdditionActivity.this), 2131492912, (List<Goods>) datas);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(datas, "datas");
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder itemHolder, Goods goods, int i) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemHolder, "holder");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(goods, "t");
            // Selection is tested with List.contains, so it depends on Goods.equals. It is
            // recomputed on every bind, so a change to selectedDatas needs this adapter notified
            // before the marks redraw.
            boolean contains = AdditionActivity.access$getSelectedDatas$p(AdditionActivity.this).contains(goods);
            itemHolder.setText(R.id.checked, AdditionActivity.this.getResources().getString(contains ? 2131755241 : 2131755240));
            itemHolder.setText(R.id.name, goods.getGoodsName());
            itemHolder.setText(R.id.spec, goods.getSpecification());
            // With price 12.5 and unit box, the label reads ￥12.5/box.
            itemHolder.setText(R.id.price, "￥" + goods.getPrice() + "/" + goods.getUnit());
            // A new listener is made on each bind, holding this adapter and the goods bound now,
            // so a recycled row never acts on its previous goods.
            itemHolder.getConvertView().setOnClickListener(new GoodsToggleListener(this, goods));
        }
    }

    /**
     * Row adapter for the chosen goods, showing quantity, line amount and the remove, add and
     * reduce buttons.
     */
    final class SelectedAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<Goods> {
        final AdditionActivity activity = AdditionActivity.this;

        public SelectedAdapter(List<? extends Goods> datas) {
            super(AdditionActivity.access$getContext$p(AdditionActivity.this), 2131492917, (List<Goods>) datas);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(datas, "datas");
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder itemHolder, Goods goods, int i) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemHolder, "holder");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(goods, "t");
            // Rows alternate between two shades by position: 0, 2 and 4 take the first, and odd
            // positions take the second.
            itemHolder.getConvertView().setBackgroundColor(Color.parseColor(i % 2 == 0 ? "#F2F6F6" : "#EDF2F2"));
            // The line amount is price times quantity in BigDecimal, with the price taken from its
            // string form; price 12.5 and num 3 give ￥37.5.
            BigDecimal multiply = new BigDecimal(String.valueOf(goods.getPrice())).multiply(new BigDecimal(goods.getNum()));
            itemHolder.setText(R.id.name, goods.getGoodsName());
            itemHolder.setText(R.id.spec, goods.getSpecification());
            itemHolder.setText(R.id.num, String.valueOf(goods.getNum()));
            itemHolder.setText(R.id.price, "￥" + multiply);
            itemHolder.setOnClickListener(R.id.remove, new RemoveGoodsClickListener(this, goods));
            // The add and reduce listeners also receive position i as of this bind, and the reduce
            // listener also gets the holder.
            itemHolder.setOnClickListener(R.id.add, new IncreaseGoodsClickListener(this, goods, i));
            itemHolder.setOnClickListener(R.id.del, new DecreaseGoodsClickListener(this, goods, itemHolder, i));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        /**
         * Builds the Intent that starts this activity, carrying orderId as a string extra under
         * the key orderId. A null context or orderId fails the not-null checks.
         */
        public final Intent createIntent(Context context, String orderId) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            Intent intent = new Intent(context, AdditionActivity.class);
            intent.putExtra("orderId", orderId);
            return intent;
        }
    }

    /**
     * The getters below each return their Lazy value cast to its type, creating it on the first
     * call.
     */
    final List<Goods> getAdditionDatas() {
        Lazy lazy = this.additionDatas$delegate;
        kotlin.reflect.KProperty kProperty = delegatedProperties[1];
        return (List) lazy.getValue();
    }

    final AdditionAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        kotlin.reflect.KProperty kProperty = delegatedProperties[2];
        return (AdditionAdapter) lazy.getValue();
    }

    private final List<Goods> getSelectedDatas() {
        Lazy lazy = this.selectedDatas$delegate;
        kotlin.reflect.KProperty kProperty = delegatedProperties[3];
        return (List) lazy.getValue();
    }

    private final SelectedAdapter getSelectedAdapter() {
        Lazy lazy = this.selectedAdapter$delegate;
        kotlin.reflect.KProperty kProperty = delegatedProperties[4];
        return (SelectedAdapter) lazy.getValue();
    }

    private final String getOrderId() {
        Lazy lazy = this.orderId$delegate;
        kotlin.reflect.KProperty kProperty = delegatedProperties[5];
        return (String) lazy.getValue();
    }

    final TabLayout getTablayout() {
        Lazy lazy = this.tablayout$delegate;
        kotlin.reflect.KProperty kProperty = delegatedProperties[0];
        return (TabLayout) lazy.getValue();
    }

    /**
     * Rebuilds total from zero over selectedDatas, then writes it and the selection count to the
     * all_price and num views. For goods at 12.5 × 3 and 8.5 × 2, the total is 37.5 + 17.0 = 54.5,
     * shown as ￥54.5 with a count of 2; an empty list shows ￥0.
     */
    private final void updateTotal() {
        this.total = new BigDecimal(0);
        for (Goods goods : getSelectedDatas()) {
            BigDecimal add = this.total;
            if (add == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sum");
                throw null;
            }
            // If the price is a floating-point value, going through String.valueOf keeps it as
            // printed, so 0.1 stays exactly 0.1 in the BigDecimal.
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(goods.getPrice())).multiply(new BigDecimal(goods.getNum()));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bigDecimal, "BigDecimal(goods.price.t\u2026ly(BigDecimal(goods.num))");
            add = add.add(bigDecimal);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(add, "this.add(other)");
            this.total = add;
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.all_price);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "all_price");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('￥');
        BigDecimal bigDecimal3 = this.total;
        if (bigDecimal3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sum");
            throw null;
        }
        stringBuilder.append(bigDecimal3);
        textView.setText(stringBuilder.toString());
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.num);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView2, "num");
        textView2.setText("选择" + getSelectedDatas().size() + "项");
    }

    /**
     * Fixes or releases the height of the selected list. With z true and five or more selected
     * goods, a WRAP_CONTENT (-2) height is replaced by the list's measured height. With z false
     * and at most five goods, a fixed height returns to WRAP_CONTENT. At six goods, true fixes the
     * height; after dropping to five, false lets it wrap again.
     */
    private final void adjustSelectedHeight(boolean z) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.selected);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "selected");
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (z) {
            if (getSelectedDatas().size() >= 5 && layoutParams.height == -2) {
                RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.selected);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "selected");
                layoutParams.height = recyclerView2.getMeasuredHeight();
            }
        } else if (getSelectedDatas().size() <= 5 && layoutParams.height != -2) {
            layoutParams.height = -2;
        }
    }

    /**
     * Static accessors let the listener and consumer classes in this package reach the private
     * getters, updateTotal, adjustSelectedHeight, showToast and the total.
     */
    public static final BaseActivityV2 access$getContext$p(AdditionActivity additionActivity) {
        return additionActivity.getThis();
    }

    public static final SelectedAdapter access$getSelectedAdapter$p(AdditionActivity additionActivity) {
        return additionActivity.getSelectedAdapter();
    }

    public static final List access$getSelectedDatas$p(AdditionActivity additionActivity) {
        return additionActivity.getSelectedDatas();
    }

    public static final String access$getOrderId$p(AdditionActivity additionActivity) {
        return additionActivity.getOrderId();
    }

    public static final void access$showToast(AdditionActivity additionActivity, String str) {
        additionActivity.showToast(str);
    }

    public static final AdditionAdapter access$getAdapter$p(AdditionActivity additionActivity) {
        return additionActivity.getAdapter();
    }

    public static final void access$refreshTotal(AdditionActivity additionActivity) {
        additionActivity.updateTotal();
    }

    public static final List access$getAdditionDatas$p(AdditionActivity additionActivity) {
        return additionActivity.getAdditionDatas();
    }

    public static final void access$updateSelectedHeight(AdditionActivity additionActivity, boolean z) {
        additionActivity.adjustSelectedHeight(z);
    }

    public static final TabLayout access$getTablayout$p(AdditionActivity additionActivity) {
        return additionActivity.getTablayout();
    }

    public static final BigDecimal access$getTotal$p(AdditionActivity additionActivity) {
        BigDecimal bigDecimal = additionActivity.total;
        if (bigDecimal == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sum");
            throw null;
        }
        return bigDecimal;
    }

    /**
     * Finds a view by id through the activity once, then serves it from the cache. A null result
     * is stored, but get returning null makes the next call search again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return 2131492913;
    }

    /**
     * Wires the screen before any data arrives: title and bottom view, tab listener, indicator
     * click handler, both lists with vertical LinearLayoutManagers, a post to the selected list
     * that runs after its layout, and the confirm handler.
     */
    @Override
    public void init(Bundle bundle) {
        setTitle("增项服务");
        addBottomView(2131492911);
        // Tab selection is handled by AdditionTabListener.
        getTablayout().addOnTabSelectedListener(new AdditionTabListener(this));
        ((FontIconView) _$_findCachedViewById(R.id.indicator)).setOnClickListener(new ToggleSelectedClickListener(this));
        // Setting the adapters here is what first calls their Lazy getters, so the adapters and
        // the lists they hold are created at this point unless a listener asked earlier.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.list);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "list");
        recyclerView2.setAdapter(getAdapter());
        recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.selected);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "selected");
        recyclerView2.setLayoutManager(new LinearLayoutManager(getThis()));
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.selected);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "selected");
        recyclerView.setAdapter(getSelectedAdapter());
        ((RecyclerView) _$_findCachedViewById(R.id.selected)).post(new SelectedLayoutRunnable(this));
        ((LinearLayout) _$_findCachedViewById(R.id.confirm)).setOnClickListener(new SubmitGoodsOrderClickListener(this));
        // The response consumer is subscribed before the query is sent, so a reply to this request
        // finds it in place.
        getHttp().observe(BaseResponse.class).subscribe((io.reactivex.functions.Consumer) new AdditionResponseConsumer(this));
        getHttp().callWithLoading(new QueryTypeReq("NURSE_ADDTIONAL"));
    }
}
