package info.cd120.mobilenurse.ui.course;

import android.view.View;

// Swallows clicks so they do not reach the views below the floating layout.
final class EmptyClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    EmptyClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
