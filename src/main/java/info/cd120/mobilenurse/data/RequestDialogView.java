package info.cd120.mobilenurse.data;

import android.app.Activity;
import android.content.Context;

import support.internal.i_2;
import support.internal.p;
import support.internal.r;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

/**
 * RequestView backed by dialogs on the given context; both dialogs come from provider objects held
 * in delegates, not from the constructor.
 */
public final class RequestDialogView implements RequestView {
    /**
     * Filled by the static block in a fixed order: index 0 is the error dialog, index 1 the
     * loading dialog.
     */
    static final h.k.j_2[] delegatedProperties;
    private DialogCondition condition;
    private final h.e_2 errorDialog$delegate;
    private final h.e_2 loadingDialog$delegate;

    private final Context context;

    public RequestDialogView(Context context) {
        this.context = context;
        this.errorDialog$delegate = h.f_2.a(new ErrorDialogProvider(this));
        this.loadingDialog$delegate = h.f_2.a(new LoadingDialogProvider(this));
    }

    private final androidx.appcompat.app.m_2 getErrorDialog() {
        h.e_2 lazy = this.errorDialog$delegate;
        h.k.j_2 property = delegatedProperties[0];
        return (androidx.appcompat.app.m_2) lazy.getValue();
    }

    private final LoadingDialog getLoadingDialog() {
        h.e_2 lazy = this.loadingDialog$delegate;
        h.k.j_2 property = delegatedProperties[1];
        return (LoadingDialog) lazy.getValue();
    }

    @Override
    public void hideLoading() {
        // With no condition set the dialog is always dismissed; a condition returning true from
        // shouldHideLoading keeps it up.
        if (this.condition == null || this.condition != null && !this.condition.shouldHideLoading()) {
            this.getLoadingDialog().dismiss();
        }

    }

    public final void setCondition(DialogCondition condition) {
        this.condition = condition;
    }

    @Override
    public void showError(String error) {
        Context ctx = this.context;
        // A dialog needs a running Activity; for any other context, or a finishing one, the error
        // is dropped without notice.
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            this.getErrorDialog().a(error);
            i_2.a(this.getErrorDialog(), "mErrorDialog");
            // One dialog is reused, so a second error while it is open does not stack a new
            // window.
            if (!this.getErrorDialog().isShowing()) {
                this.getErrorDialog().show();
            }
        }
    }

    @Override
    public void showLoading() {
        // Same rule as hideLoading: shown unless a condition returns true from shouldShowLoading.
        if (this.condition == null || this.condition != null && !this.condition.shouldShowLoading()) {
            this.getLoadingDialog().show();
        }

    }

    @Override
    public void onUnauthorized() {
        UserSession.INSTANCE.handleLoginExpired();
    }

    public final Context getContext() {
        return context;
    }

    static {
        h.k.j_2[] properties = new h.k.j_2[2];
        p errorDialogProperty = new p(r.a(RequestDialogView.class), "mErrorDialog", "getMErrorDialog()Landroidx/appcompat/app/AlertDialog;");
        r.a(errorDialogProperty);
        properties[0] = errorDialogProperty;
        p loadingDialogProperty = new p(r.a(RequestDialogView.class), "loadingDialog", "getLoadingDialog()Linfo/cd120/mobilenurse/ui/dialog/LoadingDialog;");
        r.a(loadingDialogProperty);
        properties[1] = loadingDialogProperty;
        delegatedProperties = properties;
    }
}
