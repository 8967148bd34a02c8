package info.cd120.mobilenurse.view;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drags the knob of a ReceiptionView sideways between the padding and maxLeft. Its colour goes
 * from red to blue on the way and the arrows fade; let go at the right end it confirms, anywhere
 * else it slides back.
 */
final class DragCallback extends ViewDragHelper.Callback {
    final ReceiptionView view;
    final int padding;

    DragCallback(ReceiptionView view, int padding) {
        this.view = view;
        this.padding = padding;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == view.dragView;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return Math.max(padding, Math.min(left, view.maxLeft));
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return Math.max(0, view.maxLeft - padding);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        int range = view.maxLeft - padding;
        float fraction = range > 0 ? Math.min(1f, Math.max(0f, (left - padding) / (float) range)) : 0f;
        changedView.setBackgroundColor(view.blendColor(fraction));
        view.indicatorContainer.setAlpha(1f - fraction);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (releasedChild.getLeft() >= view.maxLeft) {
            if (view.triggerListener != null) {
                view.triggerListener.onConfirm();
            }
        } else {
            view.dragHelper.settleCapturedViewAt(padding, releasedChild.getTop());
            view.invalidate();
        }
    }
}
