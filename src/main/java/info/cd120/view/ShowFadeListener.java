package info.cd120.view;

import android.animation.ValueAnimator;

/**
 * Applies the animated value (0 to 1) to the preview's alpha and scale.
 */
final class ShowFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePreviewView view;

    ShowFadeListener(ImagePreviewView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        view.setAlpha(value);
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
