/*
 * This click handler for an order's history entry first marks the accept fragment for refresh,
 * then chooses a destination from the order's flow code. Three flow codes open a Flutter history
 * page, passing the history bean as JSON. One flow code stops after the mark. Any other flow code,
 * or a null one, asks the view model for the form URL of the action's form.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.base.FragmentHostActivity;

import android.view.View;

import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.data.model.NurseHistoryBean;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.data.model.QueryFormUrlReq;
import info.cd120.utils.GsonHolder;

final class NurseHistoryClickListener
    implements View.OnClickListener {
  final NurseOrderListRes.Item item;

  final NurseHistoryBean history;

  final NurseOrderListRes.Item.ActionInfo actionInfo;

  final AcceptFragment.OrderBinder holder;

  NurseHistoryClickListener(AcceptFragment.OrderBinder holder, NurseOrderListRes.Item item,
      NurseHistoryBean history, NurseOrderListRes.Item.ActionInfo actionInfo) {
    this.holder = holder;
    this.item = item;
    this.history = history;
    this.actionInfo = actionInfo;
  }

  @Override
  public final void onClick(View view) {
    // The flag is set before the switch, so every branch leaves it set, including the early
    // returns.
    holder.acceptFragment.setNeedsRefresh(true);
    String flowCode = item.getFlowCode();
    // A null flow code skips the switch and falls through to the form request.
    if (flowCode != null) {
      switch (flowCode) {
        case "ns_picc_nursing":
          FlutterPage.launch(((FragmentHostActivity) holder.acceptFragment.requireActivity()),
              "nurseHistory?" + GsonHolder.INSTANCE.getGson().toJson(history));
          return;
        case "ns_hospital_accompany":
          FlutterPage.launch(((FragmentHostActivity) holder.acceptFragment.requireActivity()),
              "accompanyHistoryPage?" + GsonHolder.INSTANCE.getGson().toJson(history));
          return;
        case "wound_care_middle":
          FlutterPage.launch(((FragmentHostActivity) holder.acceptFragment.requireActivity()),
              "nurse_wound_history_record?" + GsonHolder.INSTANCE.getGson().toJson(history));
          return;
        // This flow returns without opening anything, so only the refresh flag changes.
        case "hospital_nursing":
          return;
        default:
          break;
      }
    }
    // other flows open the order's form
    NurseOrderListRes.ActionData actionData = actionInfo.getActionData();
    // When the action data or form info is missing, the request carries a null form id and type
    // but still includes the order id. For example, an action with no action data yields a request
    // of (null, null, orderId).
    NurseOrderListRes.FormInfo formInfo;
    if (actionData != null) {
      formInfo = actionData.getFormInfo();
    } else {
      formInfo = null;
    }
    holder.acceptFragment.getViewModel()
        .call(new QueryFormUrlReq(formInfo != null ? formInfo.getFormId() : null,
            formInfo != null ? formInfo.getFormType() : null, item.getOrderId()));
  }
}
