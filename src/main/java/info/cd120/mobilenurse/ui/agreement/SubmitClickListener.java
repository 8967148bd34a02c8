/*
 * Passes the text typed into the InputDialogFragment input field to the dialog's callback when
 * clicked.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import info.cd120.mobilenurse.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener implements View.OnClickListener {
    final InputDialogFragment dialog;

    SubmitClickListener(InputDialogFragment inputDialogFragment) {
        this.dialog = inputDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Function1<String, Unit> callback = this.dialog.getCallback();
        // Without a callback the click does nothing; the listener never dismisses the dialog, so
        // closing it after a submit is up to the callback.
        if (callback != null) {
            EditText editText = (EditText) this.dialog.getCachedView(R.id.input);
            Intrinsics.checkExpressionValueIsNotNull(editText, "input");
            Editable text = editText.getText();
            if (text != null) {
                str = text.toString();
            } else {
                // A null Editable is passed on as a null string, so the callback must accept null;
                // an empty field gives an empty string.
                str = null;
            }
            callback.invoke(str);
        }
    }
}
