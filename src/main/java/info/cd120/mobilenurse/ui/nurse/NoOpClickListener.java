/*
 * Click listener that does nothing on click; one stateless INSTANCE serves every view.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
}
