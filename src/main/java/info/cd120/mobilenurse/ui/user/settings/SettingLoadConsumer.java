/*
 * Fills the consult settings form from a query result and stores its goodsId for later update
 * requests.
 */
package info.cd120.mobilenurse.ui.user.settings;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import io.reactivex.functions.Consumer;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.QueryConsultSettingRes;

final class SettingLoadConsumer implements Consumer<QueryConsultSettingRes> {

    SettingLoadConsumer(ConsultSettingActivity activity, CompoundButton.OnCheckedChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private final ConsultSettingActivity activity;

    private final CompoundButton.OnCheckedChangeListener listener;

    @Override
    public final void accept(QueryConsultSettingRes it) {
        // The switch listener is removed while setChecked runs, because a programmatic change
        // would otherwise reach SwitchChangeListener, unlock the fields and show the save item;
        // the listener is then put back. goodsStatus 0 checks the switch and any other value
        // unchecks it, and the three limits are shown as decimal text.
        ConsultSettingActivity.setGoodsId(activity, it.getGoodsId());

        ((Switch) activity.getViewCached(R.id.consult_button)).setOnCheckedChangeListener(null);
        ((Switch) activity.getViewCached(R.id.consult_button)).setChecked(
                it.getGoodsStatus() == 0
        );
        ((Switch) activity.getViewCached(R.id.consult_button)).setOnCheckedChangeListener(listener);
        ((EditText) activity.getViewCached(R.id.order_limit)).setText(String.valueOf(it.getMaxOrdersPerDay()));
        ((EditText) activity.getViewCached(R.id.reply_limit)).setText(String.valueOf(it.getServiceNum()));
        ((EditText) activity.getViewCached(R.id.time_limit)).setText(String.valueOf(it.getServiceTime()));
    }
}
