/*
 * Supplies the logged-in doctor's name, read fresh from UserSession's login info on each invoke.
 * It returns null when there is no doctor login info or name.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.model.LoginRes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DoctorNameLazy extends Lambda<String> implements Function0<String> {
    DoctorNameLazy() {
        super(0);
    }

    @Override
    public final String invoke() {
        LoginRes.DoctorLoginInfoBean loginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        return loginInfo != null ? loginInfo.getDoctorName() : null;
    }

    /**
     * One shared instance, since the lambda holds no state.
     */
    public static final DoctorNameLazy INSTANCE = new DoctorNameLazy();
}
