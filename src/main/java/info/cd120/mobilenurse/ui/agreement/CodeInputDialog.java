/*
 * Shows a dialog for entering a code and reports events to an optional CodeInputListener. The scan
 * icon calls onScanClicked, and text changes go through CodeTextWatcher.
 */
package info.cd120.mobilenurse.ui.agreement;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.view.CodeDialogInput;
import info.cd120.mobilenurse.view.FontIconView;

public final class CodeInputDialog extends BaseDialog {
    /**
     * May stay null; ScanClickListener checks for null before calling it, so a scan click with no
     * listener does nothing.
     */
    private CodeInputDialog.CodeInputListener listener;
    private final androidx.fragment.app.FragmentActivity context;

    @Override
    public int getLayoutId() {
        return 2131492939;
    }

    public final void setListener(CodeInputDialog.CodeInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        CodeDialogInput input = (CodeDialogInput) this.findViewById(R.id.input);
        input.addTextChangedListener(new CodeTextWatcher(this));
        ((FontIconView) this.findViewById(R.id.scan)).setOnClickListener(new ScanClickListener(this));
    }

    public final CodeInputDialog.CodeInputListener getListener() {
        return this.listener;
    }

    public CodeInputDialog(androidx.fragment.app.FragmentActivity context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Implemented by the dialog's user to react to a scan request or to an entered code string.
     */
    public interface CodeInputListener {
        void onScanClicked();

        void onCodeEntered(String code);
    }
}
