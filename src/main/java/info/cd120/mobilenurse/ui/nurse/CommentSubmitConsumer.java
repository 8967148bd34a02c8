/*
 * Handles a comment submission response: it shows the server message, reports result -1
 * (Activity.RESULT_OK) to the caller and closes the activity without looking at the response
 * contents.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.common.ToastHelper;
import info.cd120.mobilenurse.data.model.BaseResponse;
import io.reactivex.functions.Consumer;

final class CommentSubmitConsumer<T> implements Consumer<BaseResponse<?>> {
  final CommentActivity activity;

  CommentSubmitConsumer(CommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(BaseResponse<?> baseResponse) {
    String msg = baseResponse.getMsg();
    ToastHelper.showToast(msg);
    activity.setResult(-1);
    activity.finish();
  }
}
