/*
 * Host screen for the nurse's own schedule. On init it wires the save button, subscribes a
 * ScheduleResponseConsumer to the BaseResponse stream and requests the service type list; the
 * consumer then fills a ViewPager with one ScheduleFragment per returned service through
 * SchedulePagerAdapter. Fragments are kept in fragmentCache by page position, and the save button
 * and the consumer read it to reach the page currently shown. The tab layout is found lazily on
 * first use, and views looked up by id are memoized in findViewCache.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryScheduleBusiReq;
import info.cd120.mobilenurse.data.model.ScheduleBusiBean;

import java.util.HashMap;
import java.util.List;

/**
 * 排班页面
 */
public final class ScheduleActivity extends FragmentHostActivity {
    /**
     * Kotlin property references for the delegated properties; index 0 is the tablayout property
     * built in the static block.
     */
    static final kotlin.reflect.KProperty[] delegatedProperties;
    /**
     * TabLayoutProvider runs findViewById once, on the first getTablayout call; after that the
     * same TabLayout is returned.
     */
    private final kotlin.Lazy tablayoutDelegate = kotlin.LazyKt.lazy(new TabLayoutProvider(this));
    /**
     * Page position to fragment; filled by both getItem and instantiateItem.
     */
    private final ArrayMap<Integer, ScheduleFragment> fragmentCache = new ArrayMap<>();
    /**
     * Created on the first getViewCached call.
     */
    private HashMap findViewCache;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScheduleActivity.class), "tablayout",
                "getTablayout()Lcom/google/android/material/tabs/TabLayout;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    /**
     * These static accessors let the listeners and consumer in this package reach private state
     * and inherited helpers of the activity.
     */
    public static final ArrayMap getFragmentCache(ScheduleActivity activity) {
        return activity.fragmentCache;
    }

    public static final void showPage(ScheduleActivity activity, int layoutId) {
        activity.addBottomView(layoutId);
    }

    public static final void showMessage(ScheduleActivity activity, String msg) {
        activity.showToast(msg);
    }

    public static final TabLayout getTablayoutOf(ScheduleActivity activity) {
        return activity.getTablayout();
    }

    private final TabLayout getTablayout() {
        kotlin.Lazy lazy = this.tablayoutDelegate;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (TabLayout) lazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131493100;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("我的排班");
        ((TextView) getViewCached(R.id.btn)).setOnClickListener(new SaveScheduleClickListener(this));
        // The consumer is registered before the query is sent, and it handles both the service
        // list answer and the answers to save requests.
        getHttp().observe(BaseResponse.class).subscribe(new ScheduleResponseConsumer(this));
        getHttp().callWithLoading(new QueryScheduleBusiReq("nurse_service_type"));
    }

    @Override
    public View getViewCached(int i) {
        // Memoizes findViewById per id; a null result is stored too, but get then returns null, so
        // that id is looked up again on the next call.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = findViewById(i);
        this.findViewCache.put(Integer.valueOf(i), view2);
        return view2;
    }

    /**
     * One page per service bean: tab titles are the service names, and each page's fragment is
     * built from that service's code.
     */
    public final class SchedulePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<ScheduleBusiBean> services;

        public SchedulePagerAdapter(List<? extends ScheduleBusiBean> datas) {
            // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the page shown reaches the resumed state.
            super(ScheduleActivity.this.getSupportFragmentManager(), 1);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(datas, "datas");
            this.services = (List<ScheduleBusiBean>) datas;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.services.get(position).getServiceName();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // A fragment cached for this position is reused; only on a miss is a new one built and
            // stored.
            ScheduleFragment it = (ScheduleFragment) ScheduleActivity.getFragmentCache(ScheduleActivity.this).get(Integer.valueOf(position));
            if (it == null) {
                ScheduleFragment.Factory factory = ScheduleFragment.Factory;
                String serviceCode = this.services.get(position).getServiceCode();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(serviceCode, "datas[position].serviceCode");
                it = factory.newInstance(serviceCode);
                ScheduleActivity.getFragmentCache(ScheduleActivity.this).put(Integer.valueOf(position), it);
            }
            return it;
        }

        @Override
        public Object instantiateItem(android.view.ViewGroup container, int position) {
            // Restored fragments bypass getItem, so the cache is filled from here as well.
            Object item = super.instantiateItem(container, position);
            ScheduleActivity.getFragmentCache(ScheduleActivity.this).put(Integer.valueOf(position), (ScheduleFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return this.services.size();
        }
    }
}
