/*
 * Any tap on a PhotoView page starts the preview's hide animation through
 * animateVisibility(false).
 */
package info.cd120.view;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A tap on a page hides the preview.
 */
final class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    final ImagePreviewView view;

    PhotoTapListener(ImagePreviewView view) {
        this.view = view;
    }

    @Override
    public void onViewTap(View tapped, float x, float y) {
        view.animateVisibility(false);
    }
}
