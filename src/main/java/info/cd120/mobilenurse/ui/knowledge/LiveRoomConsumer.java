/*
 * Opens the live screen for the first room in a live-room response, passing that room's account
 * number as the "user_id" extra. When the room list is missing or empty, it shows a toast and
 * opens nothing.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.content.Intent;
import android.util.Log;

import com.tencent.qcloud.xiaozhibo.login.LiveTypeChooseActivity;

import info.cd120.mobilenurse.common.ToastHelper;
import info.cd120.mobilenurse.data.model.LiveRoomBean;

final class LiveRoomConsumer implements io.reactivex.functions.Consumer<LiveRoomBean> {
  final KnowledgeFragment fragment;

  LiveRoomConsumer(KnowledgeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(LiveRoomBean it) {
    // No recommended room: nothing to open.
    if (it.getContent() == null || it.getContent().isEmpty()) {
      ToastHelper.showToast("直播暂未开始");
      return;
    }
    // Only the first room is used, and any further rooms in the list are ignored.
    LiveRoomBean.ContentBean item = (LiveRoomBean.ContentBean) it.getContent().get(0);
    Log.i("", item.getAccountNo());
    Intent intent = new Intent(this.fragment.getActivity(), LiveTypeChooseActivity.class);
    LiveRoomBean.ContentBean data = (LiveRoomBean.ContentBean) it.getContent().get(0);
    intent.putExtra("user_id", data.getAccountNo());
    this.fragment.startActivity(intent);
  }
}
