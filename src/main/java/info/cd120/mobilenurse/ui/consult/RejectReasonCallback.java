/*
 * Checks the reason typed into the input dialog; when one is present, it closes the dialog and
 * sends the reason with an accept request for the order.
 */
package info.cd120.mobilenurse.ui.consult;

import info.cd120.mobilenurse.data.model.AcceptConsultReq;
import info.cd120.mobilenurse.ui.agreement.InputDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RejectReasonCallback extends Lambda implements Function1 {
    final RejectClickListener clickListener;
    final InputDialogFragment dialog;

    RejectReasonCallback(RejectClickListener rejectClickListener, InputDialogFragment inputDialogFragment) {
        super(1);
        this.clickListener = rejectClickListener;
        this.dialog = inputDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        onReasonEntered((String) obj);
        return Unit.INSTANCE;
    }

    // A rejection needs a non-empty reason
    public final void onReasonEntered(String str) {
        // Null and zero-length input are invalid; text made only of spaces still counts as a
        // reason.
        boolean z = true;
        if (str != null && str.length() != 0) {
            z = false;
        }
        if (z) {
            // The dialog stays open so the user can try again.
            ConsultChattingActivity.showMessage(this.clickListener.consumer.consultActivity, "请输入拒绝理由");
            return;
        }
        this.dialog.dismiss();
        ConsultChattingActivity.setConsultModified(this.clickListener.consumer.consultActivity, true);
        // The two-argument request carries the reason, unlike the accept tap, which sends only the
        // order id.
        this.clickListener.consumer.consultActivity.getHttp().callWithLoading(new Object[]{new AcceptConsultReq(ConsultChattingActivity.getOrderId(this.clickListener.consumer.consultActivity), str)});
    }
}
