/*
 * Keeps the limit counter of InputDialogFragment in step with its text field, rewriting it after
 * every edit.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.text.Editable;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.common.SimpleTextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class LimitTextWatcher extends SimpleTextWatcher {
    final InputDialogFragment dialog;

    LimitTextWatcher(InputDialogFragment inputDialogFragment) {
        this.dialog = inputDialogFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "s");
        // Shows the current length against a fixed 200, e.g. 37 characters give "37/200"; it only
        // displays the count and does not cut text that goes past 200.
        TextView textView = (TextView) this.dialog.getCachedView(R.id.limit);
        Intrinsics.checkExpressionValueIsNotNull(textView, "limit");
        StringBuilder sb = new StringBuilder();
        sb.append(editable.length());
        sb.append("/200");
        textView.setText(sb.toString());
    }
}
