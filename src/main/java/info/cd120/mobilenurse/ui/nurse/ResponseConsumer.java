/*
 * Handles BaseResponse results for AcceptFragment by request name. cancelAdditionOrder removes the
 * selected addition from the addition adapter. additionRefund and offlinePay set the selected
 * addition's status to 8 and 14 and redraw the list. orderAction goes to handleResponse, and any
 * other name does nothing.
 */
package info.cd120.mobilenurse.ui.nurse;

import io.reactivex.functions.Consumer;
import info.cd120.mobilenurse.data.model.AdditionOrderBean;
import info.cd120.mobilenurse.data.model.BaseResponse;

final class ResponseConsumer<T> implements Consumer<BaseResponse<?>> {
    final AcceptFragment adapter;

    ResponseConsumer(AcceptFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(BaseResponse<?> it) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        String reqName = it.getReqName();
        // A null request name is skipped before the switch, since switching on a null String
        // throws NullPointerException.
        if (reqName != null) {
            AdditionOrderBean access$getSelectedAddition$p;
            AcceptFragment.AdditionAdapter access$getAdditionAdapter$p;
            switch (reqName) {
                case "cancelAdditionOrder": {
                    // If the adapter has not been created yet, nothing happens; the selected
                    // addition is passed as it is, even when null.
                    AcceptFragment.AdditionAdapter access$getAdditionAdapter$p2 = this.adapter.getAdditionAdapter();
                    if (access$getAdditionAdapter$p2 != null) {
                        access$getAdditionAdapter$p2.removeOrder(this.adapter.getSelectedAddition());
                        return;
                    }
                    return;
                }
                case "additionRefund":
                    // The status is changed on the selected object itself, then
                    // notifyDataSetChanged rebinds every row so the new status shows. With no
                    // selection, only the redraw happens.
                    access$getSelectedAddition$p = this.adapter.getSelectedAddition();
                    if (access$getSelectedAddition$p != null) {
                        access$getSelectedAddition$p.setStatus(8);
                    }
                    access$getAdditionAdapter$p = this.adapter.getAdditionAdapter();
                    if (access$getAdditionAdapter$p != null) {
                        access$getAdditionAdapter$p.notifyDataSetChanged();
                        return;
                    }
                    return;
                case "orderAction":
                    this.adapter.handleResponse(it);
                    return;
                case "offlinePay":
                    access$getSelectedAddition$p = this.adapter.getSelectedAddition();
                    if (access$getSelectedAddition$p != null) {
                        access$getSelectedAddition$p.setStatus(14);
                    }
                    access$getAdditionAdapter$p = this.adapter.getAdditionAdapter();
                    if (access$getAdditionAdapter$p != null) {
                        access$getAdditionAdapter$p.notifyDataSetChanged();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
