/*
 * Shows a padded, rounded card with a row of three arrow icons on the right and an inflated layout
 * whose dragView the user slides with a ViewDragHelper. Touches go to the helper, which decides
 * when to intercept and moves the view. computeScroll and a runnable posted on attach keep its
 * settle animation going. maxLeft, recomputed on size change, is the farthest left edge the drag
 * view can reach, and resetPosition returns it to the left padding.
 */
package info.cd120.mobilenurse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import info.cd120.mobilenurse.R;
import info.cd120.utils.DensityUtils;

@SuppressLint("ClickableViewAccessibility")
public class ReceiptionView extends FrameLayout {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private static final int RED_COLOR = Color.parseColor("#F57878");
    private static final int BLUE_COLOR = Color.parseColor("#7189D8");
    /**
     * One color at three opacities, visible within the package.
     */
    static final int TEAL_LIGHT = Color.parseColor("#3358AB9D");
    static final int TEAL_MEDIUM = Color.parseColor("#8058AB9D");
    static final int TEAL = Color.parseColor("#ff58AB9D");

    ViewDragHelper dragHelper;
    LinearLayout indicatorContainer;

    /**
     * Posted on attach and removed on detach, so a pending run is dropped once the view leaves the
     * window.
     */
    private Runnable settleRunnable = new ContinueSettlingRunnable(this);

    View dragView;
    int state = 1;
    int maxLeft;
    OnConfirmListener triggerListener;

    // Interpolates each ARGB channel from red to blue by the given fraction
    final int blendColor(float polled) {
        int a1 = (RED_COLOR >> 24) & 0xff;
        int r1 = (RED_COLOR >> 16) & 0xff;
        int g1 = (RED_COLOR >> 8) & 0xff;
        int b1 = (RED_COLOR) & 0xff;

        int a2 = (BLUE_COLOR >> 24) & 0xff;
        int r2 = (BLUE_COLOR >> 16) & 0xff;
        int g2 = (BLUE_COLOR >> 8) & 0xff;
        int b2 = (BLUE_COLOR) & 0xff;

        // Each channel moves from red toward blue by the fraction, truncated: at 0.5 the red
        // channel goes from 245 to 245 + (int)(-132 * 0.5) = 179. Fractions outside 0 to 1 can
        // push a channel past 0..255 into its neighbour's bits.
        return ((a1 + (int) ((a2 - a1) * polled)) << 24)
                | ((r1 + (int) ((r2 - r1) * polled)) << 16)
                | ((g1 + (int) ((g2 - g1) * polled)) << 8)
                | ((b1 + (int) ((b2 - b1) * polled)));
    }

    @Override
    public void computeScroll() {
        // Moves the view one step of the helper's settle animation; true means steps remain, so
        // invalidate asks for the next frame.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public void resetPosition() {
        int padding = DensityUtils.dpToPx(getContext(), 4.0F);
        // Puts the drag view's left edge on the 4dp padding; with padding 12 px and left 200, the
        // offset is -188.
        ViewCompat.offsetLeftAndRight(dragView, padding - dragView.getLeft());
    }

    public ReceiptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.corners_padding_10dp);
        int padding = DensityUtils.dpToPx(context, 4.0F);
        setPadding(padding, padding, padding, padding);

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            FontIconView iconView = new FontIconView(context);
            iconView.setText(getResources().getString(R.string.icon_double_right_arrow));
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            indicatorContainer.addView(iconView, new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dpToPx(context, 15.0F);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // Index 0 puts the icons first in drawing order, so the inflated content draws over them.
        attachViewToParent(indicatorContainer, 0, params);

        // Inflated against this view for its layout params but not attached, then added; dragView
        // can be found only once it is in the tree.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_receiption, this, false);
        addView(view);
        dragView = findViewById(R.id.dragView);

        dragHelper = ViewDragHelper.create(this, 1.0F, new DragCallback(this, padding));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(settleRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(settleRunnable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Farthest left position, where the drag view's right edge meets the right padding: width
        // 600, padding 12 and drag width 120 give 468.
        maxLeft = getMeasuredWidth() - DensityUtils.dpToPx(getContext(), 4.0F) - dragView.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides from the gesture whether to take touches from the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        dragHelper.processTouchEvent(e);
        // Always consumes, so the rest of the gesture keeps reaching the helper.
        return true;
    }

    public void setTriggerListener(OnConfirmListener triggerListener) {
        this.triggerListener = triggerListener;
    }
}
