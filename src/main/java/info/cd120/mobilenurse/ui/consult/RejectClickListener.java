/*
 * Opens a text input dialog for a rejection reason on each tap and gives the callback a reference
 * to that dialog, so it can close it after a valid entry.
 */
package info.cd120.mobilenurse.ui.consult;

import android.view.View;

import info.cd120.mobilenurse.ui.agreement.InputDialogFragment;

final class RejectClickListener implements View.OnClickListener {
    final ConsultInfoConsumer consumer;

    RejectClickListener(ConsultInfoConsumer consultInfoConsumer) {
        this.consumer = consultInfoConsumer;
    }

    @Override
    public final void onClick(View v) {
        InputDialogFragment inputDialogFragment = new InputDialogFragment();
        inputDialogFragment.setCallback(new RejectReasonCallback(this, inputDialogFragment));
        inputDialogFragment.show(ConsultChattingActivity.getThis(this.consumer.consultActivity));
    }
}
