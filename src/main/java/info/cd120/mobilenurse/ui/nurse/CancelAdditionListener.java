/*
 * Cancels an addition order when its button is clicked. The fragment first records the clicked
 * bean as the selected addition and this adapter as its addition adapter. Then the fragment's view
 * model sends a CancelAdditionReq with the bean's order id and the logged-in doctor's name, with
 * loading shown.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.AdditionOrderBean;
import info.cd120.mobilenurse.data.model.CancelAdditionReq;
import info.cd120.mobilenurse.data.model.LoginRes;

final class CancelAdditionListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.holder.acceptFragment.setSelectedAddition(this.bean);
        AcceptFragment.AdditionAdapter holder = this.holder;
        holder.acceptFragment.setAdditionAdapter(holder);
        ApiDispatcher dispatcher = this.holder.acceptFragment.getViewModel();
        // callWithLoading takes its request as the single element of an argument array.
        Object[] args = new Object[1];
        String orderId = this.bean.getOrderId();
        String doctorName;
        // With no doctor login info or no doctor name, the request still goes out, but with an
        // empty name.
        LoginRes.DoctorLoginInfoBean loginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        if (loginInfo != null) {
            doctorName = loginInfo.getDoctorName();
            if (doctorName != null) {
                args[0] = new CancelAdditionReq(orderId, doctorName);
                dispatcher.callWithLoading(args);
                return;
            }
        }

        doctorName = "";
        args[0] = new CancelAdditionReq(orderId, doctorName);
        dispatcher.callWithLoading(args);
    }

    CancelAdditionListener(AcceptFragment.AdditionAdapter holder, AdditionOrderBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    final AcceptFragment.AdditionAdapter holder;
    final AdditionOrderBean bean;
}
