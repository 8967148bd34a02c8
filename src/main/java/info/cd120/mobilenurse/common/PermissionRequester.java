/*
 * Requests runtime permissions through RxPermissions for an activity, or a fragment's activity,
 * and reports success through a PermissionCallback. requestPermissions subscribes a
 * PermissionResultHandler to one combined result. That handler uses the static access$ methods
 * here to reach the activity, the lazily built warning dialog, the camera probe and the permission
 * labels. The warning dialog is created once per requester and reused, with its message and
 * positive button rewritten for each result.
 */
package info.cd120.mobilenurse.common;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Camera;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Arrays;

public final class PermissionRequester {
    /**
     * Holds the property reference for the lazy mDialog delegate, which getMDialog2 reads
     * alongside it.
     */
    static final KProperty[] delegatedProperties;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PermissionRequester.class), "mDialog", "getMDialog()Landroid/app/AlertDialog;");
        Reflection.property1(property);
        delegatedProperties = new KProperty[]{property};
    }

    /**
     * Companion factory whose create accepts only a FragmentActivity context.
     */
    public static final PermissionRequesterFactory Companion = new PermissionRequesterFactory(null);
    /**
     * Warning dialog built on first use by WarningDialogFactory and then shared by every result on
     * this requester.
     */
    private final Lazy mDialog;

    private FragmentActivity mActivity;
    private RxPermissions rxPermissions;

    public interface PermissionCallback {
        void onGranted();
    }

    public static final class PermissionRequesterFactory {
        private PermissionRequesterFactory() {
        }

        public PermissionRequesterFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final PermissionRequester create(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Any other context, such as an application context or a plain Activity, makes create
            // throw RuntimeException.
            if (context instanceof FragmentActivity) {
                return new PermissionRequester((FragmentActivity) context);
            } else {
                throw new RuntimeException("Context must be mActivity!");
            }
        }
    }

    public PermissionRequester(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.mDialog = LazyKt.lazy(new WarningDialogFactory(this));
        // A fragment that is not attached to an activity returns null here, and the constructor
        // then throws NullPointerException rather than build a requester without an activity.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            this.mActivity = activity;
            // RxPermissions is bound to the fragment, while the dialog and the settings intents
            // use the fragment's activity.
            this.rxPermissions = new RxPermissions(fragment);
            return;
        }
        Intrinsics.throwNpe();
    }

    public PermissionRequester(FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.mDialog = LazyKt.lazy(new WarningDialogFactory(this));
        this.mActivity = activity;
        this.rxPermissions = new RxPermissions(activity);
    }

    // Accessors for the permission result handler and its dialog listeners
    public static final String access$getPermissionText(PermissionRequester requester, String... permissions) {
        return requester.getPermissionText(permissions);
    }

    public static final boolean access$isCameraAvailable(PermissionRequester requester) {
        return requester.isCameraAvailable();
    }

    /**
     * Throws an uninitialized-property exception if mActivity is null; the throw null after it
     * only completes the return path, since the call before it already throws.
     */
    public static final FragmentActivity access$getMActivity$p(PermissionRequester requester) {
        FragmentActivity activity = requester.mActivity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        throw null;
    }

    public static final AlertDialog access$getMDialog2(PermissionRequester requester) {
        return requester.getMDialog2();
    }

    public static final void access$showDialog(PermissionRequester requester) {
        requester.showDialog();
    }

    /**
     * Probes the camera by opening it and releasing it at once. Any exception, for example when
     * another app holds the camera, gives false, while a null result still counts as available.
     */
    private final boolean isCameraAvailable() {
        try {
            Camera camera = Camera.open();
            if (camera != null) {
                camera.release();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private final AlertDialog getMDialog2() {
        Lazy lazy = this.mDialog;
        KProperty property = delegatedProperties[0];
        return (AlertDialog) lazy.getValue();
    }

    private final void showDialog() {
        AlertDialog alertDialog = getMDialog2();
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "mDialog");
        // The dialog is shown only when it is not already visible. If it is visible, the message
        // and button the handler set just before still update in place.
        if (!alertDialog.isShowing()) {
            getMDialog2().show();
        }
    }

    public final void requestPermissions(PermissionCallback callback, String... permission) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        // requestEachCombined emits a single Permission that sums up all requested ones, so the
        // handler runs once per request. A copy of the array is passed.
        this.rxPermissions.requestEachCombined((String[]) Arrays.copyOf(permission, permission.length)).subscribe(new PermissionResultHandler(this, permission, callback));
    }

    /**
     * Builds a readable list of permission labels joined by "、". Example: CAMERA plus RECORD_AUDIO
     * gives "相机权限、录音权限". Fine and coarse location together give "定位权限、定位权限", since duplicates are
     * not removed, and an unknown permission adds an empty label.
     */
    private final String getPermissionText(String... permissions) {
        StringBuilder result = new StringBuilder();
        for (String permission : permissions) {
            result.append(
                    Intrinsics.areEqual((Object) permission, (Object) "android.permission.ACCESS_FINE_LOCATION") ? "定位权限" : Intrinsics.areEqual((Object) permission, (Object) "android.permission.ACCESS_COARSE_LOCATION") ? "定位权限" : Intrinsics.areEqual((Object) permission, (Object) "android.permission.CAMERA") ? "相机权限" : Intrinsics.areEqual((Object) permission, (Object) "android.permission.READ_EXTERNAL_STORAGE") ? "存储权限" : Intrinsics.areEqual((Object) permission, (Object) "android.permission.WRITE_EXTERNAL_STORAGE") ? "存储权限" : Intrinsics.areEqual((Object) permission, (Object) "android.permission.RECORD_AUDIO") ? "录音权限" : ""
            );
            result.append("、");
        }
        boolean isEmpty = result.length() == 0;
        if (!isEmpty) {
            // Drops the trailing separator, which is a single char, so one deleteCharAt is enough.
            // Empty input leaves the builder empty, and "" is returned.
            result.deleteCharAt(result.length() - 1);
        }
        String sb = result.toString();
        Intrinsics.checkExpressionValueIsNotNull(sb, "builder.toString()");
        return sb;
    }
}
