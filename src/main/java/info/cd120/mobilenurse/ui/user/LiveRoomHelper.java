/*
 * Logs the current doctor into the live-streaming services using data from UserSession.
 * loginLiveRoom first passes the telephone, nickname and head portrait to LiveManager. Then, only
 * when a user signature is present, it logs into MLVB through TCUserMgr with the same telephone
 * and nickname. One shared helper is reached through Companion.getInstance.
 */
package info.cd120.mobilenurse.ui.user;

import android.text.TextUtils;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.qcloud.xiaozhibo.LiveManager;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;

import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.model.LoginRes;

public final class LiveRoomHelper {
    public static final Companion Companion = new Companion();
    private boolean loggedIn;

    /**
     * A null or empty userSign still updates LiveManager's user info but skips the MLVB login, so
     * loginCallback is never called in that case.
     */
    public final void loginLiveRoom(String userSign, IMLVBLiveRoomListener.LoginCallback loginCallback) {
        LiveManager sLiveManager = LiveManager.getLiveManager();
        LoginRes.DoctorLoginInfoBean loginRes$DoctorLoginInfoBean = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
        sLiveManager.setUserInfo(loginRes$DoctorLoginInfoBean.getTelephone(), UserSession.INSTANCE.getLoginInfo().getNickName(),
                UserSession.INSTANCE.getLoginInfo().getHeadPortrait());
        if (!TextUtils.isEmpty(userSign)) {
            TCUserMgr tCUserMgr = TCUserMgr.getInstance();
            LoginRes.DoctorLoginInfoBean doctorLoginInfo = UserSession.INSTANCE.getLoginInfo().getDoctorLoginInfo();
            tCUserMgr.loginMLVB(doctorLoginInfo.getTelephone(), userSign,
                    UserSession.INSTANCE.getLoginInfo().getNickName(), loginCallback);
        }
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    public static final class Companion {
        private Companion() {
        }

        public final LiveRoomHelper getInstance() {
            return InstanceHolder.INSTANCE.getInstance();
        }

        /**
         * The holder's static instance is created when the holder class is initialized, and every
         * getInstance call returns that same object.
         */
        private static final class InstanceHolder {
            public static final InstanceHolder INSTANCE = new InstanceHolder();
            private static final LiveRoomHelper instance = new LiveRoomHelper();

            public final LiveRoomHelper getInstance() {
                return instance;
            }
        }
    }
}
