/*
 * Forwards a clicked pager item's route to the footer's ChattingListener, and drops the click when
 * none is set.
 */
package info.cd120.imui.view;

import info.cd120.view.func.FuncPager;

/**
 * <pre>
 *     desc   : 功能项点击事件处理器
 * </pre>
 */

class FuncItemClickListener implements FuncPager.ItemClickListener {

    final ChattingFooter footer;

    FuncItemClickListener(ChattingFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onRouteClick(String route) {
        // The listener is read at click time, so one set after construction still receives routes.
        if (footer.listener != null)
            footer.listener.onFuncItemClick(route);
    }
}
