package info.cd120.mobilenurse.ui.nurse;

import h.f.a.a_2;
import support.internal.j_2;
import info.cd120.mobilenurse.UserSession;

/**
 * b() wraps isNotNurse() as a Boolean.
 */
final class NurseTypeChecker extends j_2 implements a_2 {
    public static final NurseTypeChecker INSTANCE = new NurseTypeChecker();

    @Override
    public Object b() {
        return Boolean.valueOf(isNotNurse());
    }

    NurseTypeChecker() {
        super(0);
    }

    public final boolean isNotNurse() {
        // Any doctor gives false whatever the nurse type. For other users, getLoginInfo() must not
        // be null.
        return !UserSession.INSTANCE.isDoctor() && UserSession.INSTANCE.getLoginInfo().getNurseType() != 1;
    }
}
