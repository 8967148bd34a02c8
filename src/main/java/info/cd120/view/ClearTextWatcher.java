package info.cd120.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field has focus and text, hides it otherwise.
 */
final class ClearTextWatcher implements TextWatcher {
    final ClearEditText view;

    ClearTextWatcher(ClearEditText view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ClearEditText.setClearVisible(view, view.hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
