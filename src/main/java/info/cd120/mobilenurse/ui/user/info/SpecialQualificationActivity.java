/*
 * Shows a list of specialty qualification entries in a RecyclerView, starting with one fixed
 * entry, and lets an add button append entries that can be removed. The entry list is built lazily
 * from SpecialQualificationEntriesProvider and is then shared by init, the add listener and the
 * adapter. init wires the divider, layout manager, adapter and add listener, so it has to run
 * before any click can change the list. Every view lookup goes through findView's per-activity
 * cache.
 */
package info.cd120.mobilenurse.ui.user.info;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.common.DensityUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import me.elvis.commonlib.decoration.DividerItemDecoration;

import recycler.adapter.ItemAdapter;
import recycler.adapter.holder.ItemViewHolder;

/**
 * 专科资质证书
 */
public final class SpecialQualificationActivity extends BaseActivity {

    /**
     * Builds the entry list on the first getMDatas call and returns that same list afterwards, so
     * entries that are added or removed persist for this activity instance.
     */
    private final Lazy mDatas$delegate = LazyKt.lazy(SpecialQualificationEntriesProvider.INSTANCE);
    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection
            .getOrCreateKotlinClass(SpecialQualificationActivity.class), "mDatas", "getMDatas()Ljava/util/List;"))};
    /**
     * Maps view ids to views; findView creates it on its first call.
     */
    private HashMap viewCache;

    private final List<SpecialQualificationEntry> getMDatas() {
        Lazy mDatasLazy = this.mDatas$delegate;
        KProperty mDatas = $$delegatedProperties[0];
        return (List) mDatasLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_qualification;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setTitle("专科资质证书");
        // 配置Decoration
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // Converts 10 dp into pixels for the current screen, so the transparent divider keeps the
        // same physical size on every density.
        int padding = DensityUtils.instance.dpToPx(this, 10f);
        decoration.setDivider(colorDrawable, padding);
        ((RecyclerView) findView(R.id.list)).addItemDecoration(decoration);
        // 配置RecyclerViewLayoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) findView(R.id.list)).setLayoutManager(layoutManager);
        // 创建Adapter
        final SpecialQualificationAdapter adapter = new SpecialQualificationAdapter(getMDatas());
        ((RecyclerView)findView(R.id.list)).setAdapter(adapter);

        ((TextView) findView(R.id.increase)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // New entries are editable, so their remove control shows. Starting from the
                // single seeded entry, the size goes from 1 to 2 and the insert is reported at
                // index 1.
                getMDatas().add(new SpecialQualificationEntry(true));
                adapter.notifyInserted(getMDatas().size() - 1);
            }
        });
    }

    // Looks a view up by id once and caches it
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result from findViewById is also stored, but it reads back as null, so that id is
        // looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final class SpecialQualificationAdapter extends ItemAdapter<SpecialQualificationEntry> {

        @Override
        protected void bind(final ItemViewHolder holder, final SpecialQualificationEntry entry, final int position) {
            // Only editable entries show the edit control, so the seeded non-editable entry cannot
            // be removed from this screen.
            holder.setVisible(R.id.edit, entry.getEditable());
            holder.setOnClickListener(R.id.edit, new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Removes by entry object, not by index. SpecialQualificationEntry does not
                    // override equals, so only this exact instance matches.
                    items.remove(entry);
                    // Reads the position at click time, because earlier inserts or removals may
                    // have shifted the row since bind received its position.
                    notifyRemoved(holder.getAdapterPosition());
                }
            });
        }

        public SpecialQualificationAdapter(@NonNull List<SpecialQualificationEntry> data) {
            super(SpecialQualificationActivity.this, R.layout.item_special_qualification, data);
        }
    }

    /**
     * Row model whose only state is whether the row can be removed; the flag is set once, in the
     * constructor.
     */
    public static final class SpecialQualificationEntry {
        private boolean editable;

        public final boolean getEditable() {
            return editable;
        }

        public SpecialQualificationEntry(boolean editable) {
            this.editable = editable;
        }
    }
}
