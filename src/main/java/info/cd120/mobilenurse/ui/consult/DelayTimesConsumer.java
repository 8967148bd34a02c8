/*
 * Writes the remaining number of delays from a QueryDelayTimesRes into the hint view, placing the
 * getConsultedLeftExpandTimes value inside a fixed sentence.
 */
package info.cd120.mobilenurse.ui.consult;

import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.QueryDelayTimesRes;
import io.reactivex.functions.Consumer;

final class DelayTimesConsumer<T> implements Consumer<QueryDelayTimesRes> {

    final DelayActivity delayActivity;

    DelayTimesConsumer(DelayActivity activity) {
        this.delayActivity = activity;
    }

    @Override
    public final void accept(QueryDelayTimesRes it) {
        TextView hint = (TextView) this.delayActivity._$_findCachedViewById(R.id.hint);
        // For a value of 3, the text reads 你还可以延时3次, because the number is joined into the string
        // unchanged.
        hint.setText("你还可以延时" + it.getConsultedLeftExpandTimes() + "次");
    }
}
