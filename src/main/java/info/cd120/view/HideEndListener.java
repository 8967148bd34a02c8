package info.cd120.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the hide animation: tells the listener, then removes the preview from the layout.
 */
final class HideEndListener extends AnimatorListenerAdapter {
    final ImagePreviewView view;

    HideEndListener(ImagePreviewView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.listener != null) {
            view.listener.onDismiss();
        }
        view.setVisibility(View.GONE);
    }
}
