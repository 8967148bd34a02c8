/*
 * Reports whether the current session user is neither a doctor nor of nurse type 1; both
 * conditions must hold for true. For example, a doctor gives false whatever the nurse type.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import info.cd120.mobilenurse.UserSession;

/**
 * invoke() wraps isNotNurse() as a Boolean.
 */
final class NurseTypeChecker extends Lambda implements Function0 {
    public static final NurseTypeChecker INSTANCE = new NurseTypeChecker();

    @Override
    public Object invoke() {
        return Boolean.valueOf(isNotNurse());
    }

    NurseTypeChecker() {
        super(0);
    }

    public final boolean isNotNurse() {
        return !UserSession.INSTANCE.isDoctor() && UserSession.INSTANCE.getLoginInfo().getNurseType() != 1;
    }
}
