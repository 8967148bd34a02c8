/*
 * Handles a response to a consultation action: it shows the response message, then either closes
 * the activity or reloads the consultation, depending on
 * ConsultChattingActivity.isConsultModified.
 */
package info.cd120.mobilenurse.ui.consult;

import info.cd120.mobilenurse.data.model.BaseResponse;
import io.reactivex.functions.Consumer;

final class ConsultResponseConsumer<T> implements Consumer<BaseResponse<?>> {

    final ConsultChattingActivity consultActivity;

    ConsultResponseConsumer(ConsultChattingActivity activity) {
        this.consultActivity = activity;
    }

    @Override
    public final void accept(BaseResponse<?> it) {
        ConsultChattingActivity consultChattingActivity = this.consultActivity;
        String msg = it.getMsg();
        ConsultChattingActivity.showMessage(consultChattingActivity, msg);
        // Exactly one of the two branches runs per response, and always after the message has been
        // shown.
        if (ConsultChattingActivity.isConsultModified(this.consultActivity)) {
            this.consultActivity.finish();
        } else {
            ConsultChattingActivity.reloadConsultInfo(this.consultActivity);
        }
    }
}
