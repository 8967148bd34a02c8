/*
 * Shows a non-cancelable loading dialog whose animation plays while it is attached to the window
 * and is cancelled when it is detached; a back press still dismisses it.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

import info.cd120.mobilenurse.R;

public class LoadingDialog extends Dialog {
    private LottieAnimationView animationView;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.animationView.playAnimation();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default handling, so back dismisses the dialog even though
        // setCancelable(false) is set.
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131493020);
        // animationView is assigned here, so it exists before onAttachedToWindow plays it.
        this.animationView = (LottieAnimationView) this.findViewById(R.id.loading_dialog_view);
        this.setCancelable(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.animationView.cancelAnimation();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context) {
        this(context, 2131820784);
    }
}
