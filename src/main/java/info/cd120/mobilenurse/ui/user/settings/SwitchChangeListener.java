/*
 * Unlocks the consult fields whenever the switch flips either way, because isChecked is ignored;
 * the switch state is read only when saving.
 */
package info.cd120.mobilenurse.ui.user.settings;

import android.widget.CompoundButton;

final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    SwitchChangeListener(ConsultFieldsToggle toggle) {
        this.toggle = toggle;
    }

    private final ConsultFieldsToggle toggle;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        toggle.setFieldsEnabled(true);
    }
}
