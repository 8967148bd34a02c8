/*
 * Handles the live signature response. When the request name is "liveSig", the response data
 * becomes the signature for LiveRoomHelper's login, and the fragment's live feature is turned on
 * or off.
 */
package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.data.model.BaseResponse;

import io.reactivex.functions.Consumer;

final class LiveSigConsumer<T> implements Consumer<BaseResponse<?>> {
    final UserFragment host;

    LiveSigConsumer(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void accept(BaseResponse<?> baseResponse) {
        String reqName = baseResponse.getReqName();
        if (reqName != null && reqName.hashCode() == 184278085 && reqName.equals("liveSig")) {
            Object data = baseResponse.getData();
            // Null data turns live off. Any non-null data, even an empty string, turns it on and
            // calls loginLiveRoom.
            String string2 = data != null ? data.toString() : null;
            boolean bl = false;
            if (string2 != null) {
                LiveRoomHelper.Companion.getInstance().loginLiveRoom(string2, new EmptyLoginCallback());
                bl = true;
            }
            this.host.setLiveEnabled(bl);
        }
    }
}
