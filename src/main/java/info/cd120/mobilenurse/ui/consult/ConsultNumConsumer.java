/*
 * Copies the record's getConsultedCurrentNum value into the activity through
 * ConsultChattingActivity.setConsultedCount, with no other effect.
 */
package info.cd120.mobilenurse.ui.consult;

import info.cd120.mobilenurse.data.model.ConsultListBean;
import io.reactivex.functions.Consumer;

final class ConsultNumConsumer<T> implements Consumer<ConsultListBean.RecordInfo> {

    final ConsultChattingActivity consultActivity;

    /**
     * Holds the activity whose count this consumer updates on each emission.
     */
    ConsultNumConsumer(ConsultChattingActivity activity) {
        this.consultActivity = activity;
    }

    @Override
    public final void accept(ConsultListBean.RecordInfo it) {
        ConsultChattingActivity consultChattingActivity = this.consultActivity;
        ConsultChattingActivity.setConsultedCount(consultChattingActivity, it.getConsultedCurrentNum());
    }
}
