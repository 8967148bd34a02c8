package info.cd120.view;

import android.animation.ValueAnimator;

/**
 * Applies the animated value to the preview's alpha and scale, for the show (0 to 1) and the
 * hide (1 to 0) animation alike.
 */
final class FadeListener implements ValueAnimator.AnimatorUpdateListener {
    final ImagePreviewView view;

    FadeListener(ImagePreviewView view) {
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
