package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.model.LoginRes;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class LoginSuccessConsumer<T> implements Consumer<LoginRes> {

    LoginSuccessConsumer(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void accept(LoginRes it) {
        UserSession userSession = UserSession.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Login info is saved before the screen closes, so the session is stored by the time it
        // finishes.
        userSession.saveLoginInfo(it);
        activity.finish();
    }

    final LoginActivity activity;

}
