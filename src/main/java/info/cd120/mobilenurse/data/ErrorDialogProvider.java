/*
 * Builds RequestDialogView's error dialog on first use through its lazy delegate: a titled
 * AlertDialog on the view's context whose confirm button just dismisses it, while showError fills
 * in the message each time.
 */
package info.cd120.mobilenurse.data;

final class ErrorDialogProvider extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.AlertDialog> implements kotlin.jvm.functions.Function0<androidx.appcompat.app.AlertDialog> {
    final RequestDialogView view;

    ErrorDialogProvider(RequestDialogView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final androidx.appcompat.app.AlertDialog invoke() {
        return new androidx.appcompat.app.AlertDialog.Builder(this.view.getContext())
                .setTitle("温馨提示")
                .setPositiveButton("确定", DismissClickListener.instance)
                .create();
    }
}
