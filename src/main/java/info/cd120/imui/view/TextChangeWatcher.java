/*
 * Swaps the footer's send and attach buttons to match whether the input holds text.
 */
package info.cd120.imui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * <pre>
 *     desc   : 聊天输入展示器文本变更监听器
 * </pre>
 */
class TextChangeWatcher implements TextWatcher {

    final ChattingFooter footer;

    TextChangeWatcher(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text, even a single space, shows send. Clearing the field, as
        // ChattingFooter does after sending, brings attach back.
        if (s.toString().length() > 0) {
            footer.sendButton.setVisibility(View.VISIBLE);
            footer.attachButton.setVisibility(View.GONE);
        } else {
            footer.sendButton.setVisibility(View.GONE);
            footer.attachButton.setVisibility(View.VISIBLE);
        }
    }
}
