/*
 * A VideoView that ignores the video's aspect ratio and takes exactly the sizes from its parent's
 * measure specs, so it fills the space given.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

/**全屏播放的videoview*/
public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("HIDTAG","width:"+MeasureSpec.getSize(widthMeasureSpec));
        // Sizes are taken regardless of spec mode; an UNSPECIFIED spec with size 0 gives 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec));
    }
}
