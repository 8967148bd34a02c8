/*
 * Switches the three consult limit fields between editable and locked, and shows the save menu
 * item only while they are editable. invoke lets the object serve as a Kotlin one-argument
 * function that takes a Boolean.
 */
package info.cd120.mobilenurse.ui.user.settings;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import info.cd120.mobilenurse.R;

final class ConsultFieldsToggle extends Lambda implements Function1 {
    ConsultFieldsToggle(ConsultSettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    private final ConsultSettingActivity activity;

    @Override
    public Object invoke(Object p1) {
        setFieldsEnabled(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void setFieldsEnabled(boolean isEnabled) {
        // Locked fields get an empty hint, and editable ones get a prompt for an integer from 1 to
        // 99.
        String hint = "";
        if (isEnabled) {
            hint = "请输入1-99之间的整数";
        }

        ((EditText) activity.getViewCached(R.id.order_limit)).setHint(hint);
        ((EditText) activity.getViewCached(R.id.reply_limit)).setHint(hint);
        ((EditText) activity.getViewCached(R.id.time_limit)).setHint(hint);

        ((EditText) activity.getViewCached(R.id.order_limit)).setEnabled(isEnabled);
        ((EditText) activity.getViewCached(R.id.reply_limit)).setEnabled(isEnabled);
        ((EditText) activity.getViewCached(R.id.time_limit)).setEnabled(isEnabled);

        // getSaveMenu reads the item set in onCreateOptionsMenu, so this call relies on the
        // options menu already existing.
        ConsultSettingActivity.getSaveMenu(activity).setVisible(isEnabled);
    }
}
