/*
 * An EditText that reports taps on its compound drawables to one listener. onTouchEvent hit-tests
 * on ACTION_DOWN and stores the drawable's index in touchedIcon. On ACTION_UP it reports that
 * stored index. Both events are consumed when an icon was hit, so EditText never sees them. The
 * indices follow the left, top, right, bottom order of getCompoundDrawables, and subclasses read
 * them through the getLEFT, getTOP, getRIGHT and getBOTTOM getters.
 */
package info.cd120.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class IconEditText extends EditText {

    public interface OnIconClickListener {

        void onIconClick(int index);
    }

    private final int topIndex = 1;

    private final int rightIndex = 2;

    private final int bottomIndex = 3;

    /**
     * Never assigned, so it keeps the default 0, which is the left position in
     * getCompoundDrawables.
     */
    private int leftIndex;

    private OnIconClickListener iconClickListener;

    /**
     * Set by every ACTION_DOWN, and null when that press missed all icons. ACTION_UP reads it.
     */
    private Integer touchedIcon;

    public IconEditText(Context context) {
        super(context);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Returns the index of the compound drawable under the touch point, or null if none is hit.
    private final Integer hitTestIcon(MotionEvent event) {
        Drawable[] drawables = getCompoundDrawables();

        // A single rectangle is reused for all four checks, which run in the order left, top,
        // right, bottom. When two rectangles overlap, the first hit wins.
        Rect rect = new Rect();

        Drawable leftDrawable = drawables[leftIndex];
        if (leftDrawable != null) {
            int dw = leftDrawable.getIntrinsicWidth();
            int dh = leftDrawable.getIntrinsicHeight();

            int _startX = getPaddingLeft();

            // The icon is centred in the full view height. For a height of 100 and dh 24, startY
            // is 38, so the rectangle spans y 38 to 62.
            int _startY = (getHeight() - dh) / 2 ;

            rect.set(_startX, _startY, _startX + dw, _startY + dh);
            // Touch coordinates are truncated to int. Rect.contains includes the left and top
            // edges and excludes the right and bottom edges.
            if (rect.contains((int)event.getX(), (int)event.getY())) {
                return leftIndex;
            }
        }


        Drawable topDrawable = drawables[topIndex];
        if (topDrawable != null) {
            int dw = topDrawable.getIntrinsicWidth();
            int dh = topDrawable.getIntrinsicHeight();

            int _startX = (getWidth() - dw) / 2;

            int _startY = getPaddingTop();

            rect.set(_startX, _startY, _startX + dw, _startY + dh);
            if (rect.contains((int)event.getX(), (int)event.getY())) {
                return topIndex;
            }
        }


        Drawable rightDrawable = drawables[rightIndex];
        if (rightDrawable != null) {
            int dw = rightDrawable.getIntrinsicWidth();
            int dh = rightDrawable.getIntrinsicHeight();

            // The icon sits against the right padding. For a width of 300, paddingRight 16 and dw
            // 24, startX is 260, so a hit covers x 260 to 283.
            int _startX = getWidth() - getPaddingRight() - dw;

            int _startY = (getHeight() - dh) / 2 ;

            rect.set(_startX, _startY, _startX + dw, _startY + dh);
            if (rect.contains((int)event.getX(), (int)event.getY())) {
                return rightIndex;
            }
        }


        Drawable bottomDrawable = drawables[bottomIndex];
        if (bottomDrawable != null) {
            int dw = bottomDrawable.getIntrinsicWidth();
            int dh = bottomDrawable.getIntrinsicHeight();

            int _startX = (getWidth() - dw) / 2;

            // The bottom icon is aligned above the bottom padding and centred horizontally, in the
            // same way as the top icon.
            int _startY = getHeight() - getPaddingBottom() - dh;

            rect.set(_startX, _startY, _startX + dw, _startY + dh);
            if (rect.contains((int)event.getX(), (int)event.getY())) {
                return bottomIndex;
            }
        }

        // Also returned when all four slots are empty.
        return null;
    }

    public final int getBOTTOM() {
        return bottomIndex;
    }

    public final int getLEFT() {
        return leftIndex;
    }

    public final int getRIGHT() {
        return rightIndex;
    }

    public final int getTOP() {
        return topIndex;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action ignores pointer-index bits, and actions other than DOWN and UP,
        // including MOVE and CANCEL, go to EditText.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = hitTestIcon(event);
                if(touchedIcon != null) {
                    // Returning true on DOWN keeps the remaining events of the gesture on this
                    // view.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {

                    if (iconClickListener != null) {
                        // The index stored at DOWN is reported without testing again where the
                        // finger lifted. The event is consumed even when no listener is set.
                        iconClickListener.onIconClick(touchedIcon);
                    }
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Holds one listener, and a new call replaces the old one.
     */
    public final void setOnIconClickListener(OnIconClickListener listener) {
        this.iconClickListener = listener;
    }

}
