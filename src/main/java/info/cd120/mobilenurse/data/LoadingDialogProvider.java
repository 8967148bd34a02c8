package info.cd120.mobilenurse.data;

import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

final class LoadingDialogProvider extends h.f.b.j_2<LoadingDialog> implements h.f.a.a_2<LoadingDialog> {
    final RequestDialogView view;

    LoadingDialogProvider(RequestDialogView view) {
        super(0);
        this.view = view;
    }

    /**
     * Creates a loading dialog on the owning view's context each time it is invoked.
     */
    @Override
    public final LoadingDialog b() {
        return new LoadingDialog(view.getContext());
    }
}
