/*
 * A TextView whose typeface is replaced by an icon font from the app assets. The same font is
 * applied by all three constructors, so views from XML and views made in code look the same.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义字体样式的FontIconView
 */

public class FontIconView extends TextView {
    public FontIconView(Context context) {
        super(context);
        applyIconFont(context);
    }

    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public FontIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIconFont(context);
    }

    /**
     * 设置字体
     * @param context
     */
    private void applyIconFont(Context context){
        // The path is relative to the assets folder, and a new Typeface is created for each view.
        setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/iconfont.ttf"));
    }
}
