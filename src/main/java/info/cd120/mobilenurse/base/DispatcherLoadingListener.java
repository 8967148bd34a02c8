/*
 * Loading-dialog policy that FragmentHostActivity installs on its observer. Showing always opens
 * the host's single dialog. Hiding closes it only when none of the host's dispatchers still
 * reports a loading count above zero.
 */
package info.cd120.mobilenurse.base;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.DialogCondition;

import java.util.List;

public final class DispatcherLoadingListener implements DialogCondition {
  final FragmentHostActivity host;

  DispatcherLoadingListener(
      FragmentHostActivity fragmentHostActivity) {
    this.host = fragmentHostActivity;
  }

  @Override
  public boolean shouldHideLoading() {
    // For example, if one dispatcher is idle and another has a count of 1, the dialog stays open.
    // It is dismissed only after the last one reaches 0.
    for (ApiDispatcher apiDispatcher : (List<ApiDispatcher>) FragmentHostActivity.getDispatchers(this.host)) {
      if (apiDispatcher.getLoadingCount() > 0) {
        return true;
      }
    }
    FragmentHostActivity.getLoadingDialogOf(host).dismiss();
    return true;
  }

  @Override
  public boolean shouldShowLoading() {
    FragmentHostActivity.getLoadingDialogOf(host).show();
    return true;
  }
}
