/*
 * A compound progress view that inflates its layout into itself, finds the loading spinner, a
 * small loading image and a message TextView, and sets up an endless rotation. The constructor
 * runs initViews before initRotateAnimation. setText writes to the message view, so it relies on
 * initViews having run first.
 */
package me.elvis.common.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.elvis.common.R;



public class SVProgressDefaultView extends LinearLayout {
    private int errorIcon = R.drawable.ic_svstatus_error;
    private int infoIcon = R.drawable.ic_svstatus_info;
    private TextView messageView;
    private RotateAnimation rotateAnimation;
    private LoadingView loadingView;
    private ImageView smallLoadingView;
    private int successIcon = R.drawable.ic_svstatus_success;

    public SVProgressDefaultView(Context context) {
        super(context);
        initViews();
        initRotateAnimation();
    }

    private void initRotateAnimation() {
        // Turns from 0 to 359 degrees around the view's own center (type 1 is RELATIVE_TO_SELF,
        // pivot 0.5).
        this.rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        this.rotateAnimation.setDuration(1000);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        // Repeat count -1 means the rotation never stops, and repeat mode 1 restarts it each time,
        // so it makes one full turn every second.
        this.rotateAnimation.setRepeatCount(-1);
        this.rotateAnimation.setRepeatMode(1);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_svprogressdefault, this, true);
        // Gravity 17 is Gravity.CENTER, which centers the inflated children.
        setGravity(17);
        this.loadingView = (LoadingView) findViewById(R.id.loadingView);
        this.smallLoadingView = (ImageView) findViewById(R.id.ivSmallLoading);
        this.messageView = (TextView) findViewById(R.id.tvMsg);
    }

    public void setText(String str) {
        this.messageView.setText(str);
    }
}
