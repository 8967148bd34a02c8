/*
 * Checks the two delay inputs on the delay screen and sends a delay request for the order through
 * the activity's callWithLoading. An empty message-count field and then an empty time field each
 * stop the click with a prompt, checked in that order, so the request goes out only when both hold
 * text.
 */
package info.cd120.mobilenurse.ui.consult;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.DelayConsultReq;

final class DelayClickListener implements View.OnClickListener {

    final DelayActivity delayActivity;

    DelayClickListener(DelayActivity activity) {
        this.delayActivity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditText add_num = (EditText) this.delayActivity._$_findCachedViewById(R.id.add_num);
        Editable text = add_num.getText();
        // A null Editable counts the same as an empty field.
        String num = text == null ? null : text.toString();
        if (num == null || num.length() == 0) {
            DelayActivity.showMessage(this.delayActivity, "请输入增加的消息条数");
            return;
        }
        EditText add_time = (EditText) this.delayActivity._$_findCachedViewById(R.id.add_time);
        Editable addTimeText = add_time.getText();
        String time = addTimeText == null ? null : addTimeText.toString();
        // Once both checks pass, an example: a count of "5" and a time of "2" produce a request
        // for 5 extra messages and 7200 seconds.
        if (time == null || time.length() == 0) {
            DelayActivity.showMessage(this.delayActivity, "请输入增加的消息时间");
            return;
        }
        // The entered time is in hours; the request expects seconds
        this.delayActivity.getHttp().callWithLoading(new Object[]{new DelayConsultReq(DelayActivity.getOrderId(this.delayActivity), Integer.parseInt(num), Integer.parseInt(time) * 3600)});
    }
}
