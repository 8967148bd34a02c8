/*
 * Shows an app-update prompt built from an AppCheckVersionRes and hands the user's choice to two
 * optional callbacks. The cancel text and the close icon run the cancel callback and then dismiss.
 * The update button swaps the buttons for a progress bar and runs the update callback, and later
 * setProgress calls move that bar and its percent text. When the response marks the update as
 * mandatory, cancel, close and a spacer are hidden, so update is the only way forward.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.AppCheckVersionRes;
import info.cd120.mobilenurse.view.FontIconView;

public final class ForceUpdateDialog extends Dialog {
    private final AppCheckVersionRes res;
    /**
     * Both callbacks may be null; the click listeners check before invoking, and the cancel paths
     * dismiss the dialog either way.
     */
    private kotlin.jvm.functions.Function0<kotlin.Unit> updateCallback;
    private kotlin.jvm.functions.Function0<kotlin.Unit> cancelCallback;

    /**
     * Static entry that UpdateClickListener uses to reach the private showProgress.
     */
    public static final void showProgressFor(ForceUpdateDialog dialog) {
        dialog.showProgress();
    }

    /**
     * Hides the button row and shows the progress bar and an empty hint, which setProgress then
     * fills with the percentage.
     */
    private final void showProgress() {
        LinearLayout btn_container = (LinearLayout) this.findViewById(R.id.btn_container);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(btn_container, "btn_container");
        btn_container.setVisibility(View.GONE);
        ProgressBar progress = (ProgressBar) this.findViewById(R.id.progress);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progress, "progress");
        progress.setVisibility(View.VISIBLE);
        TextView hint = (TextView) this.findViewById(R.id.hint);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hint, "hint");
        hint.setVisibility(View.VISIBLE);
        TextView hint1 = (TextView) this.findViewById(R.id.hint);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hint1, "hint");
        hint1.setText("");
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getUpdateCallback() {
        return updateCallback;
    }

    public final void setProgress(int progress) {
        // Calls made while the dialog is not showing are ignored, so progress reported after the
        // dialog closes has no effect.
        if (!isShowing()) {
            return;
        }
        TextView hint = (TextView) this.findViewById(R.id.hint);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hint, "hint");
        StringBuilder sb = new StringBuilder();
        sb.append(progress);
        sb.append('%');
        // For example, progress 42 shows "42%" in the hint and sets the bar to 42.
        hint.setText(sb.toString());
        ProgressBar progress1 = (ProgressBar) this.findViewById(R.id.progress);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(progress1, "progress");
        progress1.setProgress(progress);
    }

    public final void setUpdateCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.updateCallback = callback;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getCancelCallback() {
        return cancelCallback;
    }

    public final void setCancelCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.cancelCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131493143);
        Window window = this.getWindow();
        if (window != null) {
            // Makes the window background transparent, so only the layout's own views are drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // Back presses and outside touches cannot close it, so only the buttons decide what
        // happens next.
        this.setCancelable(false);
        TextView desc = (TextView) this.findViewById(R.id.desc);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(desc, "desc");
        desc.setText(this.res.getUpdateContent());
        ((TextView) this.findViewById(R.id.cancel)).setOnClickListener(new DismissClickListener(this));
        ((FontIconView) this.findViewById(R.id.close)).setOnClickListener(new CloseClickListener(this));
        ((TextView) this.findViewById(R.id.update)).setOnClickListener(new UpdateClickListener(this));
        // For a mandatory update the hint is shown and every way to decline is hidden, leaving the
        // update button on its own.
        if (this.res.isMustUpdate()) {
            TextView hint = (TextView) this.findViewById(R.id.hint);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hint, "hint");
            hint.setVisibility(View.VISIBLE);
            TextView cancel = (TextView) this.findViewById(R.id.cancel);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cancel, "cancel");
            cancel.setVisibility(View.GONE);
            Space space = (Space) this.findViewById(R.id.space);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(space, "space");
            space.setVisibility(View.GONE);
            FontIconView close = (FontIconView) this.findViewById(R.id.close);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(close, "close");
            close.setVisibility(View.GONE);
        }
    }

    public ForceUpdateDialog(Context context, AppCheckVersionRes res) {
        // res must be non-null; onCreate reads its update content and its mandatory flag.
        super(context, 2131821078);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(res, "res");
        this.res = res;
    }
}
