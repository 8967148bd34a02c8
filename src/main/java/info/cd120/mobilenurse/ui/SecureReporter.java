/*
 * When invoked as a no-argument function, sends a Secure110Req through the activity's http helper.
 * The request is built from the activity's address, the last known coordinates and the logged-in
 * doctor's organisation and name.
 */
package info.cd120.mobilenurse.ui;

import com.baidu.mapapi.model.LatLng;

import kotlin.Unit;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.common.CurrentLocationHolder;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.Secure110Req;

final class SecureReporter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final MainActivity activity;

    SecureReporter(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // invoke only forwards to sendSecure110 and returns Unit, so callers of the function type
        // get no result.
        this.sendSecure110();
        return Unit.INSTANCE;
    }

    public final void sendSecure110() {
        LatLng latLng =
                CurrentLocationHolder.INSTANCE.getLatLng();
        LoginRes.DoctorLoginInfoBean docInfo =
                UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        // A missing location or missing doctor info does not stop the request, because each absent
        // part becomes null. For example, with no location fix both latitude and longitude are
        // null, while the address and doctor fields are still sent.
        activity.getHttp()
                .callWithLoading(new Object[]{new Secure110Req(activity.address,
                        latLng != null ? String.valueOf(latLng.latitude) : null,
                        latLng != null ? String.valueOf(latLng.longitude) : null,
                        docInfo != null ? docInfo.getBaseOrganId() : null,
                        docInfo != null ? docInfo.getBaseOrganName() : null,
                        docInfo != null ? docInfo.getDoctorName() : null)}
                );
    }
}
