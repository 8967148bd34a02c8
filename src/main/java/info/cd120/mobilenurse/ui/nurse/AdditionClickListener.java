/*
 * Opens the addition screen for the clicked order. The binder's fragment builds the intent through
 * AdditionActivity's factory with the order id and starts it with request code 2, so the result is
 * delivered to that fragment.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Intent;
import android.view.View;

import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;

final class AdditionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        AcceptFragment fragment = this.holder.acceptFragment;
        AdditionActivity.Companion factory = AdditionActivity.Companion;
        FragmentHostActivity context = ((FragmentHostActivity) fragment.requireActivity());
        String orderId = this.item.getOrderId();
        Intent intent = factory.createIntent(context, orderId);
        fragment.startActivityForResult(intent, 2);
    }

    AdditionClickListener(AcceptFragment.OrderBinder holder, NurseOrderListRes.Item item) {
        this.holder = holder;
        this.item = item;
    }

    final AcceptFragment.OrderBinder holder;

    final NurseOrderListRes.Item item;
}
