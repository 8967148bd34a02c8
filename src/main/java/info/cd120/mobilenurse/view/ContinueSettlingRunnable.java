package info.cd120.mobilenurse.view;

import android.widget.TextView;

/**
 * Runs the arrows of a ReceiptionView: every 300 ms the brightest arrow moves one step right
 * (state is its index), the others dimmer behind it. Posted while the view is attached.
 */
final class ContinueSettlingRunnable implements Runnable {
    final ReceiptionView view;

    ContinueSettlingRunnable(ReceiptionView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int count = view.indicatorContainer.getChildCount();
        if (count > 0) {
            view.state = (view.state + 1) % count;
            for (int i = 0; i < count; i++) {
                int behind = (view.state - i + count) % count;
                ((TextView) view.indicatorContainer.getChildAt(i)).setTextColor(behind == 0
                        ? ReceiptionView.TEAL : behind == 1 ? ReceiptionView.TEAL_MEDIUM : ReceiptionView.TEAL_LIGHT);
            }
        }
        view.postDelayed(this, 300);
    }
}
