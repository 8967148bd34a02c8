/*
 * Shows a list of training-experience entries in a RecyclerView, starting with one fixed entry,
 * and lets an add button append entries that can be removed. TrainExperienceEntriesProvider
 * creates the list lazily, and the same list then backs the adapter and the add listener. init
 * must run first, because it installs the divider, layout manager, adapter and add listener. Views
 * are looked up through findView, which caches them per activity.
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
 * 培训经历
 */
public final class TrainExperienceActivity extends BaseActivity {

    /**
     * The provider runs on the first getMDatas call only; later calls get the same mutable list,
     * so changes made through the screen persist for this activity.
     */
    private final Lazy mDatas$delegate = LazyKt.lazy(TrainExperienceEntriesProvider.INSTANCE);
    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection
            .getOrCreateKotlinClass(TrainExperienceActivity.class), "mDatas", "getMDatas()Ljava/util/List;"))};
    /**
     * Lazily created id-to-view map used only by findView.
     */
    private HashMap viewCache;

    private final List<TrainExperienceEntry> getMDatas() {
        Lazy mDatasLazy = this.mDatas$delegate;
        KProperty mDatas = $$delegatedProperties[0];
        return (List) mDatasLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_experience;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setTitle("培训经历");
        // 配置Decoration
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // 10 dp turned into pixels for this display, used as the size of the transparent divider
        // between rows.
        int padding = DensityUtils.instance.dpToPx(this, 10f);
        decoration.setDivider(colorDrawable, padding);
        ((RecyclerView) findView(R.id.list)).addItemDecoration(decoration);
        // 配置RecyclerViewLayoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) findView(R.id.list)).setLayoutManager(layoutManager);
        // 创建Adapter
        final TrainExperienceAdapter adapter = new TrainExperienceAdapter(getMDatas());
        ((RecyclerView)findView(R.id.list)).setAdapter(adapter);

        ((TextView) findView(R.id.increase)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Appended entries are editable, so their remove control is visible. With only the
                // seeded entry present, the size becomes 2 and row 1 is reported as inserted.
                getMDatas().add(new TrainExperienceEntry(true));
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
        // A missing view is cached as null, which looks the same as an absent key, so the lookup
        // repeats on each call for that id.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final class TrainExperienceAdapter extends ItemAdapter<TrainExperienceEntry> {

        @Override
        protected void bind(final ItemViewHolder holder, final TrainExperienceEntry entry, final int position) {
            // The edit control is hidden for non-editable entries, so the seeded first row can
            // never be removed here.
            holder.setVisible(R.id.edit, entry.getEditable());
            holder.setOnClickListener(R.id.edit, new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Matches by object identity, because TrainExperienceEntry keeps Object's
                    // equals; a different entry with the same flag is not removed.
                    items.remove(entry);
                    // Uses the holder's current position rather than the bound one, since rows
                    // above may have been inserted or removed after binding.
                    notifyRemoved(holder.getAdapterPosition());
                }
            });
        }

        public TrainExperienceAdapter(@NonNull List<TrainExperienceEntry> data) {
            super(TrainExperienceActivity.this, R.layout.item_train_experience, data);
        }
    }

    /**
     * Row model holding one flag that decides whether its remove control shows; it cannot change
     * after construction.
     */
    public static final class TrainExperienceEntry {
        private boolean editable;

        public final boolean getEditable() {
            return editable;
        }

        public TrainExperienceEntry(boolean editable) {
            this.editable = editable;
        }
    }
}
