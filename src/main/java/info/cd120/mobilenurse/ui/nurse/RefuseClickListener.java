/*
 * Refuses an unaccepted order on click. It sends an OrderActionReq with action
 * "nurse_refuse_event", the item's event flow id and a fixed refuseReason text through the
 * fragment's client, with loading shown. Unlike accepting, it does not mark the item as selected.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.data.model.OrderActionReq;

final class RefuseClickListener implements View.OnClickListener {
    final UnacceptFragment.OrderBinder holder;
    final NurseOrderListRes.Item item;

    RefuseClickListener(UnacceptFragment.OrderBinder holder, NurseOrderListRes.Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        this.holder.fragment.getServiceClient().callWithLoading(new OrderActionReq("nurse_refuse_event", MapsKt.mapOf(new Pair[]{new Pair("refuseReason", "待接单拒绝")}), this.item.getEventFlowId()));
    }
}
