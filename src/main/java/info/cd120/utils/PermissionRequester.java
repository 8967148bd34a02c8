/*
 * Requests runtime permissions for a FragmentActivity through RxPermissions. requestEachCombined
 * merges the results for all requested permissions into one Permission, which
 * PermissionResultConsumer turns into onGranted, or into onDenied with its rationale flag. The
 * RxPermissions helper is bound to the activity in the constructor, so each requester serves only
 * that activity.
 */
package info.cd120.utils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;

public final class PermissionRequester {
    private RxPermissions rxPermissions;
    private FragmentActivity activity;

    public final void requestPermissions(PermissionCallback callback, String... permission) {
        rxPermissions.requestEachCombined(Arrays.copyOf(permission, permission.length))
                .subscribe(new PermissionResultConsumer(callback));
    }

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        this.rxPermissions = new RxPermissions(this.activity);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(boolean showRationale);
    }
}
