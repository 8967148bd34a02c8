/*
 * Shows knowledge modules as tabs over a ViewPager, with one KnowledgeFragment page per KModule.
 * initData styles the header, links the TabLayout to the pager, shows a module list kept in
 * ObjectCache if one exists, and subscribes ModuleListConsumer to List responses. onResume and
 * onHiddenChanged request the module list only while the pager has no pages. setupTabs installs a
 * new adapter for a list and gives each tab a custom view. Page fragments are kept in fgs by
 * module code, so a replacement adapter reuses them, and views come from a per-id cache that is
 * emptied when the view is destroyed.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.graphics.drawable.GradientDrawable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseFragment;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.common.StatusBarUtils;
import info.cd120.mobilenurse.data.model.BaseRequest;
import info.cd120.mobilenurse.data.model.KModule;
import info.cd120.mobilenurse.view.FontIconView;
import info.cd120.utils.DensityUtils;
import info.cd120.utils.ObjectCache;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class KnowledgeFragment2 extends BaseFragment {
    static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Maps module code to its page fragment. It is created on the first getFgs call and outlives
     * any single pager adapter, so pages survive setupTabs running more than once.
     */
    private final Lazy fgs = LazyKt.lazy(FgsMapInitializer.INSTANCE);
    /**
     * Views by resource id for findViewCached; it is null until the first lookup and is emptied
     * when the fragment's view is destroyed.
     */
    private HashMap viewCache10;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl fgsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(KnowledgeFragment2.class), "fgs", "getFgs()Landroid/util/ArrayMap;");
        Reflection.property1(fgsProperty);
        properties[0] = fgsProperty;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * Looks up the view with id i in the fragment's root once, then serves it from viewCache10.
     * Outside the view's lifetime getView is null, and null is returned without caching. A null
     * findViewById result is stored, but because get then yields null, the search runs again next
     * time.
     */
    public View findViewCached(int i) {
        if (this.viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }
        View view = (View) this.viewCache10.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this.viewCache10.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache10;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493005;
    }

    @Override
    public void initData() {
        // Pads the header top by the status bar height only when immersive mode is supported
        // (otherwise 0) and the bottom by 10dp. The header background is posted so it is built
        // after layout, once the header has a size.
        StatusBarUtils.applyStatusBarStyle(getHostActivity(), true);
        ((LinearLayout) findViewCached(R.id.header)).setPadding(0, StatusBarUtils.isImmersiveSupported() ? StatusBarUtils.getStatusBarHeight(getHostActivity()) : 0, 0, DensityUtils.dpToPx(getHostActivity(), (float) 10));
        ((LinearLayout) findViewCached(R.id.header)).post(new HeaderBackgroundRunnable(this));
        ((FontIconView) findViewCached(R.id.header_clock)).setTextColor(ContextCompat.getColor(getHostActivity(), 2131099705));
        ((FontIconView) findViewCached(R.id.header_msg)).setTextColor(ContextCompat.getColor(getHostActivity(), 2131099705));
        ((FontIconView) findViewCached(R.id.header_msg)).setOnClickListener(new MsgClickListener(this));
        // The TabLayout's first child is taken as its tab strip. When it is a LinearLayout, a 1dp
        // by 12dp drawable is shown between tabs (mode 2, SHOW_DIVIDER_MIDDLE) with 13dp divider
        // padding; otherwise no dividers are set.
        View childAt = ((TabLayout) findViewCached(R.id.tablayout)).getChildAt(0);
        if (!(childAt instanceof LinearLayout)) {
            childAt = null;
        }
        LinearLayout linearLayout = (LinearLayout) childAt;
        if (linearLayout != null) {
            linearLayout.setShowDividers(2);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(getHostActivity(), 2131099708));
            gradientDrawable.setSize(DensityUtils.dpToPx(getHostActivity(), 1.0f), DensityUtils.dpToPx(getHostActivity(), 12.0f));
            linearLayout.setDividerPadding(DensityUtils.dpToPx(getHostActivity(), 13.0f));
            linearLayout.setDividerDrawable(gradientDrawable);
        }
        ((TabLayout) findViewCached(R.id.tablayout)).setupWithViewPager((ViewPager) findViewCached(R.id.vp));
        // The TabLayout was linked to the pager just above, before any adapter existed, so it
        // rebuilds its tabs from page titles whenever setupTabs sets an adapter. A list stored
        // under Knowledge_page_cache_key is shown at once and must be an ArrayList for the cast.
        Object object = ObjectCache.INSTANCE.getObject(getHostActivity(), "Knowledge_page_cache_key");
        if (object != null) {
            setupTabs((ArrayList) object);
        }
        getHttpDispatcher().observe(List.class).subscribe((io.reactivex.functions.Consumer) new ModuleListConsumer(this));
        // The callback is added with the view lifecycle owner, so the dispatcher drops it when
        // this view is destroyed and a recreated view registers its own.
        OnBackPressedDispatcher onBackPressedDispatcher = getHostActivity().getOnBackPressedDispatcher();
        Intrinsics.checkExpressionValueIsNotNull(onBackPressedDispatcher, "mThis.onBackPressedDispatcher");
        onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), new VideoBackCallback(onBackPressedDispatcher, true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a later view hierarchy from receiving views
        // of the old one.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        queryModulesIfEmpty();
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Only on becoming visible again (z false) is the status bar style reapplied and an empty
        // pager refilled.
        if (!z) {
            StatusBarUtils.applyStatusBarStyle(getHostActivity(), true);
            queryModulesIfEmpty();
        }
    }

    private final ArrayMap<String, KnowledgeFragment> getFgs() {
        Lazy lazy = this.fgs;
        KProperty kProperty = delegatedProperties[0];
        return (ArrayMap) lazy.getValue();
    }

    private final void queryModulesIfEmpty() {
        ViewPager viewPager = (ViewPager) findViewCached(R.id.vp);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp");
        PagerAdapter adapter = viewPager.getAdapter();
        // A missing adapter or one with zero pages triggers the queryKnowledgeModule call. Once a
        // non-empty list has been installed, no further request is made.
        if (adapter == null || adapter.getCount() == 0) {
            getHttpDispatcher().callNamed("queryKnowledgeModule", new BaseRequest());
        }
    }

    /**
     * The loop needs the tabs to exist already. That holds because the TabLayout, linked to the
     * pager in initData, builds them as soon as the adapter is set. Each tab's custom view copies
     * the tab's title into its tv text.
     */
    final void setupTabs(ArrayList<KModule> arrayList) {
        ViewPager viewPager = (ViewPager) findViewCached(R.id.vp);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp");
        // The limit equals the page count, so every page stays alive; with three modules up to
        // three pages on either side are kept. An empty list gives 0, which ViewPager raises to
        // its minimum of 1.
        viewPager.setOffscreenPageLimit(arrayList.size());
        ViewPager viewPager2 = (ViewPager) findViewCached(R.id.vp);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "vp");
        viewPager2.setAdapter(new KnowledgePagerAdapter(arrayList));
        TabLayout tabLayout = (TabLayout) findViewCached(R.id.tablayout);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tablayout");
        int tabCount = tabLayout.getTabCount();
        int i = 0;
        while (i < tabCount) {
            TabLayout.Tab tabAt = ((TabLayout) findViewCached(R.id.tablayout)).getTabAt(i);
            if (tabAt == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(tabAt, "tablayout.getTabAt(i)!!");
            View inflate = getLayoutInflater().inflate(2131493006, (TabLayout) findViewCached(R.id.tablayout), false);
            if (inflate == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            TextView textView = (TextView) inflate.findViewById(R.id.tv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv");
            textView.setText(tabAt.getText());
            tabAt.setCustomView(inflate);
            i++;
        }
    }

    /**
     * Static accessors let other classes here reach private members: HeaderBackgroundRunnable uses
     * the host activity, MsgClickListener uses openActivity, and KnowledgePagerAdapter uses the
     * fgs map.
     */
    public static final FragmentHostActivity access$getHostContext$p(KnowledgeFragment2 knowledgeFragment2) {
        return knowledgeFragment2.getHostActivity();
    }

    public static final ArrayMap access$getFgs$p(KnowledgeFragment2 knowledgeFragment2) {
        return knowledgeFragment2.getFgs();
    }

    public static final void access$openActivity(KnowledgeFragment2 knowledgeFragment2, Class cls) {
        knowledgeFragment2.openActivity(cls);
    }

    public static final void access$setupTabs(KnowledgeFragment2 knowledgeFragment2, ArrayList arrayList) {
        knowledgeFragment2.setupTabs(arrayList);
    }

    public final class KnowledgePagerAdapter extends FragmentPagerAdapter {
        private final List<KModule> datas;

        public KnowledgePagerAdapter(List<? extends KModule> datas) {
            // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
            // shown page reaches the resumed state.
            super(KnowledgeFragment2.this.getChildFragmentManager(), 1);
            Intrinsics.checkParameterIsNotNull(datas, "datas");
            this.datas = (List<KModule>) datas;
        }

        @Override
        public int getCount() {
            return this.datas.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return ((KModule) this.datas.get(i)).getModuleName();
        }

        @Override
        public Fragment getItem(int i) {
            // Looks up the page by module code first. On a miss it creates a page for that code
            // and stores it, so a later adapter for the same modules gets the same fragment. A
            // null module code fails the not-null check before any page is created.
            String moduleCode = ((KModule) this.datas.get(i)).getModuleCode();
            KnowledgeFragment knowledgeFragment = (KnowledgeFragment) KnowledgeFragment2.access$getFgs$p(KnowledgeFragment2.this).get(moduleCode);
            if (knowledgeFragment != null) {
                return knowledgeFragment;
            }
            String moduleCode2 = this.datas.get(i).getModuleCode();
            Intrinsics.checkExpressionValueIsNotNull(moduleCode2, "datas[position].moduleCode");
            KnowledgeFragment newInstance = KnowledgeFragment.Companion.newInstance(moduleCode2);
            KnowledgeFragment2.access$getFgs$p(KnowledgeFragment2.this).put(moduleCode, newInstance);
            return newInstance;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultMarker) {
            this();
        }
    }
}
