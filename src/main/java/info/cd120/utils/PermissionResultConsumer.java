/*
 * Adapts a Permission emitted by RxPermissions to a PermissionCallback. A granted result calls
 * onGranted; otherwise onDenied receives the result's flag saying whether a rationale should be
 * shown.
 */
package info.cd120.utils;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

final class PermissionResultConsumer<T> implements Consumer<Permission> {

    final PermissionRequester.PermissionCallback callback;

    PermissionResultConsumer(PermissionRequester.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Permission it) {
        if (it.granted) {
            this.callback.onGranted();
        } else {
            this.callback.onDenied(it.shouldShowRequestPermissionRationale);
        }

    }
}
