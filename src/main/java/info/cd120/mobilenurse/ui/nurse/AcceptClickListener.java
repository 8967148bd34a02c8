/*
 * Accepts an unaccepted nurse order on click. It marks the row's item as the fragment's selected
 * order and builds a NurseOrderAcceptReq from the item's event flow id and order id plus the
 * logged-in doctor's name and organ id. It then sends the request through the fragment's
 * ApiDispatcher with a loading indicator.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.NurseOrderAcceptReq;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;

final class AcceptClickListener implements View.OnClickListener {
    final UnacceptFragment.OrderBinder holder;
    final NurseOrderListRes.Item item;

    AcceptClickListener(UnacceptFragment.OrderBinder holder, NurseOrderListRes.Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // The selection is stored on the fragment before the request goes out, so it is already
        // set whenever the response arrives.
        this.holder.fragment.setSelectedOrder(this.item);
        ApiDispatcher serviceClient = this.holder.fragment.getServiceClient();
        String eventFlowId = this.item.getEventFlowId();
        LoginRes.DoctorLoginInfoBean doctorLoginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        String str = "";
        String doctorName;
        // With no doctor info in the session, or a null name, an empty name is sent; the organ id
        // further down falls back to "" the same way.
        if (doctorLoginInfo == null || (doctorName = doctorLoginInfo.getDoctorName()) == null) {
            doctorName = "";
        }
        String opUserName = doctorName;
        String orderId = this.item.getOrderId();
        LoginRes.DoctorLoginInfoBean doctorLoginInfo2 = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        if (doctorLoginInfo2 != null) {
            String baseOrganId = doctorLoginInfo2.getBaseOrganId();
            if (baseOrganId != null) {
                str = baseOrganId;
            }
        }
        serviceClient.callWithLoading(new NurseOrderAcceptReq(eventFlowId, opUserName, orderId, str));
    }
}
