package info.cd120.utils;

import java.util.Arrays;

public final class PermissionRequester {
    private com.tbruyelle.rxpermissions2.k_2 rxPermissions;
    private androidx.fragment.app.k_2 activity;

    public final void requestPermissions(PermissionCallback callback, String... permission) {
        rxPermissions.d(Arrays.copyOf(permission, permission.length))
                .b(new PermissionResultConsumer(callback));
    }

    public PermissionRequester(androidx.fragment.app.k_2 activity) {
        this.activity = activity;
        this.rxPermissions = new com.tbruyelle.rxpermissions2.k_2(this.activity);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(boolean showRationale);
    }
}
