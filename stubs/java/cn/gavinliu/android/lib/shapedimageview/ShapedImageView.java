/*
 * Stand-in for ShapedImageView (cn.gavinliu.android.lib.shapedimageview, not served by Maven
 * Central): the app only uses it as an ImageView type (layouts and casts), so it is a plain
 * ImageView that layouts can name.
 */
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapedImageView extends AppCompatImageView {

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
