package info.cd120.mobilenurse.ui.consult;

import android.content.DialogInterface;

import info.cd120.mobilenurse.data.model.EndConsultReq;

final class EndConsultDialogListener implements DialogInterface.OnClickListener {
    final ConsultEventListener this$0;

    EndConsultDialogListener(ConsultEventListener consultEventListener) {
        this.this$0 = consultEventListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runs only when the user confirms. It sets delayApplied to true, then submits the end
        // request for the current consultId.
        ConsultChattingActivity.setDelayApplied(this.this$0.activity, true);
        this.this$0.activity.getHttp().callWithLoading(new Object[]{new EndConsultReq(ConsultChattingActivity.getConsultId(this.this$0.activity))});
    }
}
