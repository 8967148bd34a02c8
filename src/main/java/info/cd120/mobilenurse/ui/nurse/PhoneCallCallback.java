/*
 * Places a phone call once the permission request succeeds: onGranted builds an ACTION_CALL intent
 * with a tel: URI for the stored number and starts it from the binder's accept fragment.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Intent;
import android.net.Uri;

import info.cd120.mobilenurse.common.PermissionRequester;

public final class PhoneCallCallback implements PermissionRequester.PermissionCallback {
    @Override
    public void onGranted() {
        // ACTION_CALL dials at once without a dialer screen and needs the call permission.
        Intent intent = new Intent("android.intent.action.CALL");
        Uri uri = Uri.parse("tel:" + this.phone);
        intent.setData(uri);
        this.owner.acceptFragment.startActivity(intent);
    }

    PhoneCallCallback(AcceptFragment.OrderBinder owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    final AcceptFragment.OrderBinder owner;

    final String phone;
}
