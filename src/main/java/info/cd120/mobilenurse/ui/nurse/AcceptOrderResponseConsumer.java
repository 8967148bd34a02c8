package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.common.ToastHelper;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.view.RefreshListView;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptOrderResponseConsumer<T> implements Consumer<BaseResponse<?>> {
  final UnacceptFragment fragment;

  AcceptOrderResponseConsumer(UnacceptFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Every response shows its message as a toast. Only an accept response removes the stored order;
   * any other request refreshes the whole list.
   */
  @Override
  public final void accept(BaseResponse<?> baseResponse) {
    ToastHelper.showToast(baseResponse.getMsg());
    if (Intrinsics.areEqual(baseResponse.getReqName(), "acceptNurseOrder")) {
      NurseOrderListRes.Item item = fragment.getSelectedOrder();
      if (item != null) {
        UnacceptFragment.ListAdapter adapter = fragment.getAdapter();
        adapter.removeOrder(item);
        // Cleared so the next accept response falls back to a full refresh unless a new order is
        // selected. The runnable gets the order itself, as it runs after this.
        fragment.setSelectedOrder(null);
        ((RefreshListView)fragment._$_findCachedViewById(R.id.list)).post((Runnable)new ParentFragmentRunnable(this, item));
      } else {
        ((RefreshListView)fragment._$_findCachedViewById(R.id.list)).startRefresh();
      }
    } else {
      ((RefreshListView)fragment._$_findCachedViewById(R.id.list)).startRefresh();
    }
  }
}
