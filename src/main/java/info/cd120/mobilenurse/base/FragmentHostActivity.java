package info.cd120.mobilenurse.base;

import android.os.Bundle;
import android.view.View;

import h.e_2;
import h.f_2;
import support.internal.p;
import support.internal.r;
import h.k.j_2;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The host for BaseFragment. Its fragments' dispatchers share one loading dialog, which is hidden
 * only when all of them are idle.
 */
public abstract class FragmentHostActivity extends BaseActivityV2 {
  static final j_2[] delegatedProperties;

  static {
    j_2[] properties = new j_2[1];
    p property = new p(r.a(FragmentHostActivity.class), "loadingDialog", "getLoadingDialog()Linfo/cd120/mobilenurse/ui/dialog/LoadingDialog;");
    r.a(property);
    properties[0] = property;
    delegatedProperties = properties;
  }

  /**
   * Every dispatcher made by newDispatcher is added here, so DispatcherLoadingListener can check
   * its count.
   */
  private final List<ApiDispatcher> dispatchers = new ArrayList<>();

  private final e_2 loadingDialog = f_2.a(new LoadingDialogProvider(this));


  public static final List getDispatchers(FragmentHostActivity fragmentHostActivity) {
    return fragmentHostActivity.dispatchers;
  }


  private final LoadingDialog getLoadingDialog() {
    e_2 loadingDialog = this.loadingDialog;
    j_2 property = delegatedProperties[0];
    return (LoadingDialog) loadingDialog.getValue();
  }

  @Override
  public View getViewCached(int id) {
    // Results of findViewById are cached by id. A null result is looked up again on the next call.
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
    ApiDispatcher apiDispatcher = new ApiDispatcher(getObserver());
    this.dispatchers.add(apiDispatcher);
    return apiDispatcher;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // This is set after super.onCreate, so getObserver() can be used here. The dialog then follows
    // all the dispatchers in this activity.
    getObserver().setDialogCondition(new DispatcherLoadingListener(this));
  }

  private HashMap viewCache;
  public static final LoadingDialog getLoadingDialogOf(FragmentHostActivity fragmentHostActivity) {
    return fragmentHostActivity.getLoadingDialog();
  }
}
