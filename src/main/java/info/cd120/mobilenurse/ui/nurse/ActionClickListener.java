/*
 * Handles clicks on an order's refuse or cancel action button. The stored action code picks the
 * case. Refuse and cancel each call the accept fragment's submitAction with a one-entry reason map
 * and the order's event flow id. The opinion code and any other code submit nothing.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;

import java.util.LinkedHashMap;
import java.util.Map;

final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        NurseOrderListRes.Item.ActionInfo actionData = this.actionInfo;
        // 按操作类型分别处理
        String actionCode = actionData.getActionCode();
        // A null action code ignores the click.
        if (actionCode != null) {
            // Cases are picked by the code's hash and then confirmed with equals, so a different
            // string with the same hash does not trigger a request.
            switch (actionCode.hashCode()) {
                case -1388632340: // 拒绝服务
                    if (actionCode.equals("nurse_refuse_service")) {
                        AcceptFragment refuseHost = this.holder.acceptFragment;
                        Map refuseParams = new LinkedHashMap(); // 拼接原因
                        refuseParams.put("refuseReason", "拒绝");
                        refuseHost.submitAction("nurse_refuse_service", refuseParams, this.item.getEventFlowId());
                    }
                case -875564960: // 不做处理
                    if (actionCode.equals("nurse_opinion")) {
                        break;
                    }
                    return;
                case 168680924: // 主动取消
                    if (actionCode.equals("nurse_cancel")) {
                        AcceptFragment cancelHost = this.holder.acceptFragment;
                        Map cancelParams = new LinkedHashMap(); // 拼接原因
                        cancelParams.put("cancelReason", "主动取消");
                        cancelHost.submitAction("nurse_cancel", cancelParams, this.item.getEventFlowId());
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Captures the action, the binder that owns the accept fragment and the order item when the
     * row is bound; a later click reads these captured values.
     */
    ActionClickListener(NurseOrderListRes.Item.ActionInfo actionInfo, AcceptFragment.OrderBinder holder, ViewHolder viewHolder,
                        NurseOrderListRes.Item item) {
        this.actionInfo = actionInfo;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    final NurseOrderListRes.Item.ActionInfo actionInfo;

    final AcceptFragment.OrderBinder holder;

    final ViewHolder viewHolder;

    final NurseOrderListRes.Item item;
}
