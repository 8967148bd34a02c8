/*
 * Accepts a pending nurse order when the receipt dialog is confirmed. It records the item as the
 * fragment's selected order, then sends a NurseOrderAcceptReq through the fragment's dispatcher
 * with a loading indicator. The request carries the item's event flow id and order id, plus the
 * doctor name and base organ id of the current session login.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.NurseOrderAcceptReq;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.view.ReceiptionView;

final class AcceptOrderClickListener implements ReceiptionView.OnConfirmListener {
  final NurseOrderListRes.Item item;

  final UnacceptFragment.OrderBinder binder;

  AcceptOrderClickListener(UnacceptFragment.OrderBinder binder, NurseOrderListRes.Item item) {
    this.binder = binder;
    this.item = item;
  }

  @Override
  public final void onConfirm() {
    // Set before the request goes out so that the accept response handler in this package can read
    // the selected order, remove it from the adapter and clear it.
    this.binder.fragment.setSelectedOrder(this.item);
    ApiDispatcher dispatcher = this.binder.fragment.getServiceClient();
    String eventFlowId = this.item.getEventFlowId();
    // Missing login values are sent as empty strings
    LoginRes.DoctorLoginInfoBean doctorLoginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
    String doctorName = doctorLoginInfo != null ? doctorLoginInfo.getDoctorName() : null;
    if (doctorName == null) {
      doctorName = "";
    }
    String orderId = this.item.getOrderId();
    // The same login bean is read from the session a second time; getLoginInfo() is dereferenced
    // directly, so login info must be present.
    LoginRes.DoctorLoginInfoBean organLoginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
    String baseOrganId = organLoginInfo != null ? organLoginInfo.getBaseOrganId() : null;
    if (baseOrganId == null) {
      baseOrganId = "";
    }
    dispatcher.callWithLoading(new NurseOrderAcceptReq(eventFlowId, doctorName, orderId, baseOrganId));
  }
}
