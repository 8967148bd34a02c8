package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import h.a.z;
import h.j_2;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.data.model.OrderActionReq;

/**
 * Refuses the order immediately on click.
 */
final class RefuseClickListener implements View.OnClickListener {
    final UnacceptFragment.OrderBinder holder;
    final NurseOrderListRes.Item item;

    RefuseClickListener(UnacceptFragment.OrderBinder holder, NurseOrderListRes.Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // The refusal always carries the same fixed refuseReason text and the item's event flow
        // id.
        UnacceptFragment.access$getServiceClient$p(this.holder.fragment).callWithLoading(new Object[]{new OrderActionReq("nurse_refuse_event", z.a(new j_2[]{new j_2("refuseReason", "待接单拒绝")}), this.item.getEventFlowId())});
    }
}
