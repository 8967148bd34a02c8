package info.cd120.imui;

import g.a.d.f_2;

import info.cd120.im.entity.SyncedIMMsg;
import info.cd120.network.response.BaseResponse;

import java.util.List;

/**
 * Saves synced messages only for response code "1"; any other code is dropped without notice.
 */
class SyncResponseConsumer implements f_2<BaseResponse<List<SyncedIMMsg>>> {
  final ChattingDelegate delegate;

  SyncResponseConsumer(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(BaseResponse<List<SyncedIMMsg>> response) {
    if (response.getCode().equals("1")) {
      // Null data is handled by saveSyncedMessages.
      delegate.saveSyncedMessages(response.getData());
    }
  }
}
