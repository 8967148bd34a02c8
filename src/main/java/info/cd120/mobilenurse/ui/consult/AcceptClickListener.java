/*
 * Handles the accept tap on a consult: clears the chat screen's modified flag, then sends an
 * accept request carrying only the order id, with a loading indicator.
 */
package info.cd120.mobilenurse.ui.consult;

import android.view.View;

import info.cd120.mobilenurse.data.model.AcceptConsultReq;

final class AcceptClickListener implements View.OnClickListener {
    final ConsultInfoConsumer consumer;

    AcceptClickListener(ConsultInfoConsumer consultInfoConsumer) {
        this.consumer = consultInfoConsumer;
    }

    @Override
    public final void onClick(View v) {
        // Cleared here; the reject path sets the same flag to true once a reason is sent.
        ConsultChattingActivity.setConsultModified(this.consumer.consultActivity, false);
        this.consumer.consultActivity.getHttp().callWithLoading(new Object[]{new AcceptConsultReq(ConsultChattingActivity.getOrderId(this.consumer.consultActivity))});
    }
}
