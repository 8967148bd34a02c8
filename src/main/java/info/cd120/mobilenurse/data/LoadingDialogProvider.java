/*
 * Supplies RequestDialogView's lazy delegate with a LoadingDialog on the view's context, so the
 * dialog is only built the first time loading is shown or hidden.
 */
package info.cd120.mobilenurse.data;

import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

final class LoadingDialogProvider extends kotlin.jvm.internal.Lambda<LoadingDialog> implements kotlin.jvm.functions.Function0<LoadingDialog> {
    final RequestDialogView view;

    LoadingDialogProvider(RequestDialogView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final LoadingDialog invoke() {
        return new LoadingDialog(view.getContext());
    }
}
