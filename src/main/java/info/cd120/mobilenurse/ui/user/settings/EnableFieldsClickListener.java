/*
 * Click handler for the three limit rows: whichever row is tapped, it unlocks the consult fields
 * through the shared toggle.
 */
package info.cd120.mobilenurse.ui.user.settings;

import android.view.View;

final class EnableFieldsClickListener implements View.OnClickListener {

    EnableFieldsClickListener(ConsultFieldsToggle toggle) {
        this.toggle = toggle;
    }

    private final ConsultFieldsToggle toggle;

    @Override
    public final void onClick(View view) {
        toggle.setFieldsEnabled(true);
    }
}
