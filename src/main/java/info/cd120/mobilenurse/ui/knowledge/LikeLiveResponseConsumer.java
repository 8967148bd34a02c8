/*
 * Routes the knowledge fragment's generic responses by request name, ignoring responses with no
 * name or with any other name. A watch-signature reply leads to the live room, and a like reply
 * flips the like flag and count of the fragment's selected module and then refreshes that row.
 */
package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.common.ToastHelper;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.QueryModuleRes;
import info.cd120.mobilenurse.ui.user.LiveRoomHelper;

final class LikeLiveResponseConsumer implements io.reactivex.functions.Consumer<BaseResponse<?>> {
  final KnowledgeFragment fragment;

  LikeLiveResponseConsumer(KnowledgeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(BaseResponse<?> baseResponse) {
    String reqName = baseResponse.getReqName();
    if (reqName == null) {
      return;
    }

    Object data;
    switch (reqName) {
      case "liveWatchSig":
        data = baseResponse.getData();
        String watchSingin;
        if (data != null) {
          watchSingin = data.toString();
        } else {
          watchSingin = null;
        }

        // An existing live-room login takes priority, so the signature is only used when not
        // logged in, and after a successful login LoginCallbackImpl requests the room.
        if (LiveRoomHelper.Companion.getInstance().isLoggedIn()) {
          this.fragment.requestLiveRoom();
        } else if (watchSingin != null) {
          LiveRoomHelper.Companion.getInstance().loginLiveRoom(watchSingin, new LoginCallbackImpl(this));
        } else {
          ToastHelper.showToast("您还没有权限观看该直播");
        }
        break;
      case "likeArticle":
        //更新赞数目
        QueryModuleRes.Bean bean = this.fragment.getSelectedModule();
        if (bean != null) {
          // The toggle is applied locally without reading the response, so a liked item with 5
          // likes becomes unliked with 4.
          if (bean.isLike()) {
            bean.setLikeCount(bean.getLikeCount() - 1);
            bean.setLike(false);
          } else {
            bean.setLikeCount(bean.getLikeCount() + 1);
            bean.setLike(true);
          }

          int index = this.fragment.getItems().indexOf(bean);
          if (index != -1) {
            this.fragment.getAdapter().notifyItemChanged(index, "like");
          }
        }
        break;
    }

  }
}
