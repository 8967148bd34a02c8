/*
 * Host activity for BaseFragment screens. Every dispatcher made through newDispatcher shares this
 * activity's observer and is kept in a list. In onCreate the observer gets a
 * DispatcherLoadingListener, which scans that list so that one lazily built LoadingDialog stays
 * open while any dispatcher is loading. getViewCached memoises findViewById lookups in a map
 * created on first use.
 */
package info.cd120.mobilenurse.base;

import android.os.Bundle;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class FragmentHostActivity extends BaseActivityV2 {
  static final KProperty[] delegatedProperties;

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FragmentHostActivity.class), "loadingDialog", "getLoadingDialog()Linfo/cd120/mobilenurse/ui/dialog/LoadingDialog;");
    Reflection.property1(property);
    properties[0] = property;
    delegatedProperties = properties;
  }

  /**
   * Filled by newDispatcher. DispatcherLoadingListener reads it through getDispatchers to decide
   * whether the dialog may close.
   */
  private final List<ApiDispatcher> dispatchers = new ArrayList<>();

  private final Lazy loadingDialog = LazyKt.lazy(new LoadingDialogProvider(this));


  public static final List getDispatchers(FragmentHostActivity fragmentHostActivity) {
    return fragmentHostActivity.dispatchers;
  }


  private final LoadingDialog getLoadingDialog() {
    Lazy loadingDialog = this.loadingDialog;
    KProperty property = delegatedProperties[0];
    return (LoadingDialog) loadingDialog.getValue();
  }

  /**
   * A null lookup result is stored, but because a null from get counts as a miss, that id is
   * searched again on every call.
   */
  @Override
  public View getViewCached(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
  public final ApiDispatcher newDispatcher() {
    // Each dispatcher made here is added to the list and shares the activity's observer, so its
    // loading counts affect the shared dialog.
    ApiDispatcher apiDispatcher = new ApiDispatcher(getObserver());
    this.dispatchers.add(apiDispatcher);
    return apiDispatcher;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Installed right after super.onCreate, so the loading policy is in place before subclasses or
    // fragments start requests.
    getObserver().setCondition(new DispatcherLoadingListener(this));
  }

  private HashMap viewCache;
  public static final LoadingDialog getLoadingDialogOf(FragmentHostActivity fragmentHostActivity) {
    return fragmentHostActivity.getLoadingDialog();
  }
}
