/*
 * Base for fragments hosted by a FragmentHostActivity. onAttach rejects any other host and stores
 * it. The HTTP dispatcher is created lazily through that host's newDispatcher, so
 * getHttpDispatcher, getHostActivity and openActivity must only run after attach. The view comes
 * from getLayoutId, and initData runs in onActivityCreated. When the view is destroyed, the
 * dispatcher's observers are cleared but the same dispatcher instance stays cached. Hidden-state
 * changes are forwarded to child BaseFragments.
 */
package info.cd120.mobilenurse.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import info.cd120.mobilenurse.data.ApiDispatcher;

import java.util.HashMap;

/**
 * Fragment的基类，所有Application下的Fragment必须继承自该类。
 *
 */
public abstract class BaseFragment extends Fragment {


    /**
     * Kotlin property metadata describing the delegated mHttp property. getHttpDispatcher reads
     * its single entry.
     */
    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(BaseFragment.class),
                "mHttp",
                "getMHttp()Linfo/cd120/mobilenurse/data/HttpDispatcher;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    private HashMap viewCache;


    private View mView;

    /**
     * The first getValue runs FragmentHttpDispatcherProvider, which calls the host's
     * newDispatcher. Later calls return that same dispatcher, even after the view is destroyed and
     * recreated.
     */
    private final Lazy mHttp = LazyKt.lazy(new FragmentHttpDispatcherProvider(this));

    /**
     * HttpDispatcher实例，在Fragment的视图销毁时，会将其上的所有Observer清除。
     */
    protected final ApiDispatcher getHttpDispatcher() {
        Lazy mHttp = this.mHttp;
        KProperty property = delegatedProperties[0];

        return (ApiDispatcher) mHttp.getValue();
    }

    /**
     * 该Fragment所在的宿主Activity实例。
     */
    protected FragmentHostActivity host;

    /**
     * Throws UninitializedPropertyAccessException if called before onAttach has set host.
     */
    protected final FragmentHostActivity getHostActivity() {
        FragmentHostActivity fragmentHostActivity = host;
        if (fragmentHostActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mThis");
            throw null;
        }
        return fragmentHostActivity;
    }

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * 打开一个Activity，无需传参数
     *
     * @param cls 目标Activity的类
     */
    protected final void openActivity(Class<? extends Activity> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "cls");
        FragmentHostActivity fragmentHostActivity = host;
        if (fragmentHostActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mThis");
            throw null;
        }
        // The host activity is the Context for the Intent, so this is only valid once the fragment
        // is attached.
        startActivity(new Intent(fragmentHostActivity, cls));
    }

    /**
     * Only meaningful for a nested fragment. A top-level fragment gets a RuntimeException. The
     * second null check guards a parent that disappears between the two getParentFragment calls.
     */
    public final boolean isParentHidden() {
        if (getParentFragment() == null) {
            throw new RuntimeException("You shouldn't call this method unless in a nested fragment.");
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(parentFragment, "parentFragment!!");
        return parentFragment.isHidden();
    }

    /**
     * 用于上层Fragment变化时调用，被嵌入的子Fragment使用
     *
     * @param isHidden 是否隐藏
     */
    public void onParentVisibilityChanged(boolean isHidden) {
    }
    /**
     * Skips the clear when no cache was ever created.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData runs after onCreateView, so subclasses can already reach the inflated view and
        // the host.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // Any host that is not a FragmentHostActivity fails here, which protects every later
        // cast-free use of host.
        if (!(context instanceof FragmentHostActivity)) {
            throw new RuntimeException("Host Activity must extends from FragmentHostActivity.");
        }
        host = (FragmentHostActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(getLayoutId(), container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(getLayoutId(), container, false)");
        mView = inflate;
        View view = mView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are cleared, but the dispatcher itself stays in mHttp and is reused if the
        // view is recreated.
        getHttpDispatcher().clearObservers();
        clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Children that are not BaseFragment are skipped. Each BaseFragment child receives the
        // same flag, so hiding the parent calls onParentVisibilityChanged(true) on every such
        // child.
        for (Fragment fragment : (Iterable<Fragment>) childFragmentManager.getFragments()) {
            if (!(fragment instanceof BaseFragment)) {
                fragment = null;
            }
            BaseFragment baseFragment = (BaseFragment) fragment;
            if (baseFragment != null) {
                baseFragment.onParentVisibilityChanged(hidden);
            }
        }
    }
}
