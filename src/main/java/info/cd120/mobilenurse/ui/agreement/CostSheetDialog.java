/*
 * Shows a cost sheet built from a CostSheetRes: the total fee in the header and a list that mixes
 * heading strings with fee items. initView flattens the response into one Items list.
 * CostSheetAdapter then uses TitleItemBinder for String entries and CostItemBinder for
 * CostSheetRes.Bean entries, so rows appear in list order. A close icon dismisses the sheet, and a
 * ResizeRunnable is posted to the root layout to run later on the UI thread.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.CostSheetRes;
import info.cd120.mobilenurse.view.FontIconView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CostSheetDialog extends BaseDialog {
    private final CostSheetRes res;

    @Override
    public int getLayoutId() {
        return 2131492949;
    }

    @Override
    public void initView() {
        ((FontIconView) this.findViewById(R.id.close)).setOnClickListener(new CloseDialogListener(this));
        TextView total = (TextView) this.findViewById(R.id.total);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(total, "total");
        // The total is the ￥ sign followed by the string form of getTotalFee; for example, a fee
        // of "120.5" shows ￥120.5.
        total.setText("￥" + this.res.getTotalFee());
        me.drakeet.multitype.Items items = new me.drakeet.multitype.Items();
        // The first heading is always added, even when the base list is null or empty, so the
        // sheet always starts with it.
        items.add("基础费用：");
        List<CostSheetRes.Bean> baseOrderItemList = this.res.getBaseOrderItemList();
        // A null base list is replaced by an empty one, so addAll never receives null.
        items.addAll(baseOrderItemList == null ? new ArrayList() : baseOrderItemList);
        Collection addOrderItemList = this.res.getAddOrderItemList();
        if (addOrderItemList == null) {
            addOrderItemList = new ArrayList();
        }

        // The second heading and the extra items appear only when there is at least one extra
        // item. For example, two base items and no extras give three rows: heading, item, item.
        if (!addOrderItemList.isEmpty()) {
            items.add("增项费用：");
            items.addAll(addOrderItemList);
        }

        RecyclerView list = (RecyclerView) this.findViewById(R.id.list);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "list");
        // A default LinearLayoutManager stacks the entries vertically, one row per entry in Items
        // order.
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        list = (RecyclerView) this.findViewById(R.id.list);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setAdapter(new CostSheetDialog.CostSheetAdapter(items));
        ((LinearLayout) this.findViewById(R.id.root)).post(new ResizeRunnable(this));
    }

    /**
     * res must be non-null, and it is read only when initView builds the views.
     */
    public CostSheetDialog(Context context, CostSheetRes res) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(res, "res");
        this.res = res;
    }

    /**
     * Binds one fee item into cost_sheet_item: the title is the name, " x ", the count and a
     * marker when refunded, and the price is ￥ plus the item's total fee.
     */
    public final class CostItemBinder extends me.drakeet.multitype.ItemViewBinder<CostSheetRes.Bean, com.zhy.adapter.recyclerview.base.ViewHolder> {
        @Override
        protected com.zhy.adapter.recyclerview.base.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
            com.zhy.adapter.recyclerview.base.ViewHolder holder = com.zhy.adapter.recyclerview.base.ViewHolder.createViewHolder(CostSheetDialog.this.getContext(), parent, R.layout.cost_sheet_item);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(holder, "ViewHolder.createViewHol…R.layout.cost_sheet_item)");
            return holder;
        }

        @Override
        protected void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, CostSheetRes.Bean item) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "p0");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "p1");
            // For example, an item named Injection with num 2 that is not refunded reads
            // "Injection x 2"; a refunded item gets the extra marker appended after the count.
            StringBuilder text = new StringBuilder();
            text.append(item.getOrderItemName());
            text.append(" x ");
            text.append(item.getNum());
            text.append(item.isRefunded() ? "（已退款）" : "");
            holder.setText(R.id.title, text.toString());
            holder.setText(R.id.price, "￥" + item.getTotalFee());
        }
    }

    /**
     * Binds a heading string into the title view of cost_sheet_title_item, unchanged.
     */
    public final class TitleItemBinder extends me.drakeet.multitype.ItemViewBinder<String, com.zhy.adapter.recyclerview.base.ViewHolder> {
        @Override
        protected com.zhy.adapter.recyclerview.base.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
            com.zhy.adapter.recyclerview.base.ViewHolder holder = com.zhy.adapter.recyclerview.base.ViewHolder.createViewHolder(CostSheetDialog.this.getContext(), parent, R.layout.cost_sheet_title_item);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(holder, "ViewHolder.createViewHol…ut.cost_sheet_title_item)");
            return holder;
        }

        @Override
        protected void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, String item) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "p0");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "p1");
            holder.setText(R.id.title, item);
        }
    }

    /**
     * Registers one binder per entry type, String for headings and CostSheetRes.Bean for fee
     * items, so each entry in items is expected to be one of these two types.
     */
    public final class CostSheetAdapter extends me.drakeet.multitype.MultiTypeAdapter {
        private final me.drakeet.multitype.Items items;

        public CostSheetAdapter(me.drakeet.multitype.Items items) {
            super(items);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(items, "items");
            this.items = items;
            this.register(String.class, new CostSheetDialog.TitleItemBinder());
            this.register(CostSheetRes.Bean.class, new CostSheetDialog.CostItemBinder());
        }
    }
}
