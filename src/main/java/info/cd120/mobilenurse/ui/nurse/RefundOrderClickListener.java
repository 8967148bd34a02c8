/*
 * Handles a click on the refund button for an addition order. It stores the order and its adapter
 * on the accept fragment, then sends an AdditionRefundReq through the fragment's dispatcher, with
 * a loading indicator.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.AdditionOrderBean;
import info.cd120.mobilenurse.data.model.AdditionRefundReq;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.UserSession;

final class RefundOrderClickListener implements View.OnClickListener {
  final AcceptFragment.AdditionAdapter callback;

  final AdditionOrderBean order;

  RefundOrderClickListener(AcceptFragment.AdditionAdapter callback,
      AdditionOrderBean order) {
    this.callback = callback;
    this.order = order;
  }

  @Override
  public final void onClick(View view) {
    callback.acceptFragment.setSelectedAddition(order);
    callback.acceptFragment.setAdditionAdapter(callback);
    // getLoginInfo() below is dereferenced without a check, so the session must hold login info.
    ApiDispatcher dispatcher = callback.acceptFragment.getViewModel();
    String orderId = order.getOrderId();
    LoginRes.DoctorLoginInfoBean doctorLoginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
    String doctorName = doctorLoginInfo != null ? doctorLoginInfo.getDoctorName() : null;
    // A missing doctor bean or name is sent as an empty string.
    if (doctorName == null) {
      doctorName = "";
    }
    // The arguments are the order id, the doctor name and a fixed reason text stating that a nurse
    // asked for the refund.
    dispatcher.callWithLoading(
        new AdditionRefundReq(orderId, doctorName, "护士申请退款"));
  }
}
