/*
 * Handles the server sync response: only data from a response whose code is "1" is saved; any
 * other response is ignored.
 */
package info.cd120.imui;

import io.reactivex.functions.Consumer;

import info.cd120.im.entity.SyncedIMMsg;
import info.cd120.mobilenurse.data.model.BaseResponse;

import java.util.List;

class SyncResponseConsumer implements Consumer<BaseResponse<List<SyncedIMMsg>>> {
  final ChattingDelegate delegate;

  SyncResponseConsumer(ChattingDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(BaseResponse<List<SyncedIMMsg>> response) {
    if (response.getCode().equals("1")) {
      // getData may be null; saveSyncedMessages returns at once in that case.
      delegate.saveSyncedMessages(response.getData());
    }
  }
}
