/*
 * Requests the cost sheet for the clicked order by passing a QueryCostSheetReq with its order id
 * to the accept fragment's view model. The click only sends the request, using call rather than
 * callWithLoading.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.data.model.QueryCostSheetReq;

final class CostSheetClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.holder.acceptFragment.getViewModel()
                .call(new QueryCostSheetReq(this.item.getOrderId()));
    }

    CostSheetClickListener(AcceptFragment.OrderBinder holder, NurseOrderListRes.Item item) {
        this.holder = holder;
        this.item = item;
    }

    final AcceptFragment.OrderBinder holder;
    final NurseOrderListRes.Item item;
}
