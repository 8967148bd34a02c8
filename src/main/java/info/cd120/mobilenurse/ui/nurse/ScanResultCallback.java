/*
 * Receives the start-service code dialog's events. A scan tap opens ScanActivity from the accept
 * fragment with request code 1, and a typed code goes to the binder's submitCheckCode. It reaches
 * both through the ActionDispatchListener that created it.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.base.FragmentHostActivity;

import android.content.Intent;

import info.cd120.mobilenurse.ui.agreement.CodeInputDialog;

public final class ScanResultCallback implements CodeInputDialog.CodeInputListener {
    @Override
    public void onScanClicked() {
        AcceptFragment fragment = this.owner.holder.acceptFragment;
        Intent intent = new Intent(((FragmentHostActivity) fragment.requireActivity()), ScanActivity.class);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public void onCodeEntered(String code) {
        this.owner.holder.submitCheckCode(code);
    }

    ScanResultCallback(ActionDispatchListener owner) {
        this.owner = owner;
    }

    final ActionDispatchListener owner;
}
