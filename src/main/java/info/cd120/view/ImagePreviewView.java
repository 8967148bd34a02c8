/*
 * A black, initially hidden pager of zoomable photos, one page per string in a list. showImages
 * and setDatas hand the list to an adapter that is created once and then only gets its list
 * swapped. animateVisibility fades the pager in or out over 300 ms with FadeListener, and
 * HideEndListener is attached only to the fade-out. dismiss starts that fade-out when the pager is
 * visible. Each page's tap listener is built with this view.
 */
package info.cd120.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import uk.co.senab.photoview.PhotoView;

import info.cd120.utils.image.ImageLoader;

import java.util.List;

public class ImagePreviewView extends ViewPager {

    /**
     * The same list object is stored in the adapter, so both read one list.
     */
    private List<String> datas;

    private PreviewAdapter adapter;

    /**
     * The running fade-out, kept so that a later show can cancel it.
     */
    private ValueAnimator hideAnimator;

    PreviewListener listener;

    public interface PreviewListener {
        public void onDismiss();
        public void onShow();
    }


    public ImagePreviewView(Context context) {
        this(context, null);
    }

    public ImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(View.GONE);
    }

    /**
     * The first call creates and attaches the adapter. Later calls swap its list, and
     * getItemPosition then makes every page rebuild.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new PreviewAdapter(getContext(), datas);
            setAdapter(adapter);
        } else {
            adapter.updateImages(datas);
        }
    }

    public void showImages(List<String> images, int index) {
        this.datas = images;
        refreshAdapter();
        // The page is selected after the refresh so the pager already has the new count. This
        // method does not change visibility.
        setCurrentItem(index);
    }

    public void animateVisibility(boolean show) {
        if (show) {
            // A hide still running would set GONE at its end, over the preview shown now.
            if (hideAnimator != null) {
                // Listeners are removed before cancel, because cancel still dispatches end
                // callbacks to them.
                hideAnimator.removeAllListeners();
                hideAnimator.cancel();
                hideAnimator = null;
            }
            setVisibility(VISIBLE);
            final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new FadeListener(this));
            animator.setDuration(300);
            animator.setTarget(this);
            animator.start();
            // onShow fires as the fade-in starts, not when it ends.
            if (listener != null) {
                listener.onShow();
            }
        } else {
            final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new FadeListener(this));
            animator.setDuration(300);
            animator.setTarget(this);
            animator.addListener(new HideEndListener(this));
            // This method never calls listener.onDismiss itself.
            hideAnimator = animator;
            animator.start();
        }
    }

    public boolean dismiss() {
        if (getVisibility() == View.VISIBLE) {
            animateVisibility(false);
            // Returns true when a fade-out was started, and false when the pager was not visible.
            return true;
        }
        return false;
    }

    public String getCurrentImage() {
        // Returns an empty string when no list has been set or the list is empty.
        return datas != null && !datas.isEmpty() ? datas.get(getCurrentItem()) : "";
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // An IllegalArgumentException or ArrayIndexOutOfBoundsException thrown by the pager's
            // intercept logic is swallowed, and the event counts as not intercepted.
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException iae) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Only an IllegalArgumentException is swallowed here. The event is then reported as
            // unhandled.
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException iae) {
            return false;
        }
    }

    /**
     * Works like showImages but leaves the current page index as it is.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        refreshAdapter();
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    class PreviewAdapter extends PagerAdapter {

        private List<String> images;

        private Context context;

        public PreviewAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            // The list must be non-null, since size is called on it directly.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key object is the page view itself.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new PhotoView that fills the container (-1 is MATCH_PARENT) and is
            // fitted centred. The string at the page's position goes to ImageLoader.
            final PhotoView imageView = new PhotoView(context);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.instance.load(context, images.get(position), imageView);
            imageView.setOnViewTapListener(new PhotoTapListener(ImagePreviewView.this));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-create every page after
            // notifyDataSetChanged, so a swapped list is shown even when its size is unchanged.
            return POSITION_NONE;
        }

        public void updateImages(List<String> images) {
            this.images = images;
            notifyDataSetChanged();
        }
    }
}
