package info.cd120.view;

import android.view.View;

/**
 * On focus the clear icon shows if there is text; without focus it is hidden.
 */
final class ClearFocusListener implements View.OnFocusChangeListener {
    final ClearEditText view;

    ClearFocusListener(ClearEditText view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ClearEditText.setClearVisible(view, hasFocus && view.length() > 0);
    }
}
