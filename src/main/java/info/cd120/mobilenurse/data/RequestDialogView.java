/*
 * Implements RequestView with Android dialogs on a given context: a loading dialog and an error
 * alert, each built lazily on first use and then reused for the view's lifetime. An optional
 * DialogCondition can suppress showing or hiding the loading dialog, and a 401 response is handed
 * to the user session as an expired login. The static block holds Kotlin property references for
 * the two lazy delegates, which the getters read alongside them.
 */
package info.cd120.mobilenurse.data;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.ui.agreement.LoadingDialog;

public final class RequestDialogView implements RequestView {
    static final kotlin.reflect.KProperty[] delegatedProperties;
    /**
     * Null means no veto, so loading is always shown and hidden.
     */
    private DialogCondition condition;
    private final kotlin.Lazy errorDialog$delegate;
    private final kotlin.Lazy loadingDialog$delegate;

    private final Context context;

    public RequestDialogView(Context context) {
        this.context = context;
        this.errorDialog$delegate = kotlin.LazyKt.lazy(new ErrorDialogProvider(this));
        this.loadingDialog$delegate = kotlin.LazyKt.lazy(new LoadingDialogProvider(this));
    }

    private final androidx.appcompat.app.AlertDialog getErrorDialog() {
        kotlin.Lazy lazy = this.errorDialog$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (androidx.appcompat.app.AlertDialog) lazy.getValue();
    }

    private final LoadingDialog getLoadingDialog() {
        kotlin.Lazy lazy = this.loadingDialog$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[1];
        return (LoadingDialog) lazy.getValue();
    }

    @Override
    public void hideLoading() {
        // Dismisses unless a condition is set and its shouldHideLoading returns true; with no
        // condition the dialog is always dismissed.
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
        // Error dialogs appear only for an Activity context that is not finishing; for any other
        // context the message is dropped.
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            this.getErrorDialog().setMessage(error);
            Intrinsics.checkExpressionValueIsNotNull(this.getErrorDialog(), "mErrorDialog");
            // The single reused dialog just takes the newest message, and isShowing prevents a
            // second show call when errors arrive back to back.
            if (!this.getErrorDialog().isShowing()) {
                this.getErrorDialog().show();
            }
        }
    }

    @Override
    public void showLoading() {
        // Same veto rule as hideLoading, but asked through shouldShowLoading.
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
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
        PropertyReference1Impl errorDialogProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RequestDialogView.class), "mErrorDialog", "getMErrorDialog()Landroidx/appcompat/app/AlertDialog;");
        Reflection.property1(errorDialogProperty);
        properties[0] = errorDialogProperty;
        PropertyReference1Impl loadingDialogProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RequestDialogView.class), "loadingDialog", "getLoadingDialog()Linfo/cd120/mobilenurse/ui/dialog/LoadingDialog;");
        Reflection.property1(loadingDialogProperty);
        properties[1] = loadingDialogProperty;
        delegatedProperties = properties;
    }
}
