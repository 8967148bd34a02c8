/*
 * Runs when the end confirmation is accepted: sets the delay flag on the chat screen and sends an
 * end request with the current consultId under a loading indicator.
 */
package info.cd120.mobilenurse.ui.consult;

import android.content.DialogInterface;

import info.cd120.mobilenurse.data.model.EndConsultReq;

final class EndConsultDialogListener implements DialogInterface.OnClickListener {
    final ConsultEventListener eventListener;

    EndConsultDialogListener(ConsultEventListener consultEventListener) {
        this.eventListener = consultEventListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Set before the request goes out, whatever its outcome.
        ConsultChattingActivity.setDelayApplied(this.eventListener.activity, true);
        this.eventListener.activity.getHttp().callWithLoading(new Object[]{new EndConsultReq(ConsultChattingActivity.getConsultId(this.eventListener.activity))});
    }
}
