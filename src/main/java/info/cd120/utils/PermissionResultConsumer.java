package info.cd120.utils;

final class PermissionResultConsumer<T> implements g.a.d.f_2<com.tbruyelle.rxpermissions2.e_2> {

    final PermissionRequester.PermissionCallback callback;

    PermissionResultConsumer(PermissionRequester.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(com.tbruyelle.rxpermissions2.e_2 it) {
        if (it.b) {
            this.callback.onGranted();
        } else {
            this.callback.onDenied(it.c);
        }

    }
}
