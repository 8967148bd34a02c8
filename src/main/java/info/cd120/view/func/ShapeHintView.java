/*
 * Draws a horizontal row of dots marking a current position, and leaves subclasses to supply the
 * selected and normal drawables. setupDots must run first: it rebuilds the ImageViews and
 * drawables and selects dot 0. setCurrent then swaps backgrounds between the old and new dot.
 */
package info.cd120.view.func;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 使用形状Drawable来作为小圆点标记当前位置
 */
public abstract class ShapeHintView extends LinearLayout implements ShapeHintMarker {

    private ImageView[] dots;
    private int count = 0;//圆点个数

    private int current = 0;//当前位置

    private Drawable selectedDrawable;//选择的Drawable

    private Drawable normalDrawable;//正常的

    public abstract Drawable createSelectedDrawable();

    public abstract Drawable createNormalDrawable();


    public ShapeHintView(Context context) {
        super(context);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置圆点
     *
     * @param count   总个数
     * @param gravity 对齐方式，取值为0,LeftAlign; 1,Center; 2,RightAlign;
     */
    public void setupDots(final int count, final int gravity) {
        removeAllViews();
        // Current is reset before the rebuild because setCurrent(0) at the end clears
        // dots[this.current]. That would index past a smaller new array if the old position were
        // kept.
        current = 0;

        setOrientation(HORIZONTAL);
        switch (gravity) {
            case 0:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 1:
                setGravity(Gravity.CENTER);
                break;
            case 2:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
            // Any other gravity value leaves the existing gravity unchanged.
            default:
                break;
        }

        this.count = count;
        dots = new ImageView[count];

        //Build Drawables
        selectedDrawable = createSelectedDrawable();
        normalDrawable = createNormalDrawable();

        // One drawable of each kind is shared by all dots, so setCurrent only swaps references.
        // Margins are 10 raw pixels per side.
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setBackgroundDrawable(normalDrawable);
            addView(dots[i]);
        }

        setCurrent(0);
    }

    /**
     * 当前位置
     *
     * @param current 当前位置索引
     */
    public void setCurrent(int current) {
        // Out-of-range indices are ignored, which covers every index when count is 0. For example,
        // with 3 dots and current 0, setCurrent(2) resets dot 0 to normal and highlights dot 2.
        if (current < 0 || current > count - 1) {
            return;
        }

        dots[this.current].setBackgroundDrawable(normalDrawable);

        dots[current].setBackgroundDrawable(selectedDrawable);

        this.current = current;
    }

}
