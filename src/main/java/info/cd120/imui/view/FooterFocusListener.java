/*
 * Closes the footer's function pager when the text field gains focus; losing focus leaves the
 * pager as it is.
 */
package info.cd120.imui.view;

import android.view.View;

/**
 * <pre>
 *     desc   : 聊天输入展示器焦点变更监听
 * </pre>
 */
class FooterFocusListener implements View.OnFocusChangeListener {

    final ChattingFooter footer;

    FooterFocusListener(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            footer.funcPager.setPanelVisible(false);
        }
    }
}
