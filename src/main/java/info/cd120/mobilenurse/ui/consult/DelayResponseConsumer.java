/*
 * Shows the server message for a delay response, sets result code -1 (Activity.RESULT_OK) and
 * closes the delay screen, so the launching screen receives that result.
 */
package info.cd120.mobilenurse.ui.consult;

import info.cd120.mobilenurse.data.model.BaseResponse;
import io.reactivex.functions.Consumer;

final class DelayResponseConsumer<T> implements Consumer<BaseResponse<?>> {

    final DelayActivity delayActivity;

    DelayResponseConsumer(DelayActivity activity) {
        this.delayActivity = activity;
    }

    @Override
    public final void accept(BaseResponse<?> it) {
        DelayActivity delayActivity = this.delayActivity;
        String msg = it.getMsg();
        DelayActivity.showMessage(delayActivity, msg);
        this.delayActivity.setResult(-1);
        this.delayActivity.finish();
    }
}
