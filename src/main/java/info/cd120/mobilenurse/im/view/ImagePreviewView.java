/*
 * Full-screen black pager that previews a list of image URLs, one zoomable PhotoView per page,
 * loaded through ImageLoader. showImages and setDatas store the list, creating the adapter on
 * first use and handing it each later list. animateVisibility fades and scales the pager in or out
 * over 300 ms and tells the PreviewListener when it shows or is dismissed. A tap on any image and
 * hideIfVisible both run the hide animation. Touch handling turns certain pager exceptions into an
 * unhandled event instead of letting them propagate.
 */
package info.cd120.mobilenurse.im.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import info.cd120.utils.image.ImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

import java.util.List;

public class ImagePreviewView extends ViewPager {
	private ImagePagerAdapter adapter;
	private List<String> imageUrls;
	private PreviewListener dismissListener;
	/**
	 * The last hide animation started, kept so that showing again can cancel it before it hides
	 * the view.
	 */
	private ValueAnimator hideAnimator;

	public ImagePreviewView(Context context) {
		this(context, null);
	}

	public ImagePreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
	}

	private void refreshAdapter() {
		// The adapter is created once; later lists go through setUrls, so the same adapter
		// refreshes its pages.
		if (adapter == null) {
			adapter = new ImagePagerAdapter(getContext(), imageUrls);
			setAdapter(adapter);
		} else {
			adapter.setUrls(imageUrls);
		}
	}

	public void showImages(List<String> urls, int pos) {
		imageUrls = urls;
		refreshAdapter();
		// Set after the adapter has the new list so the position is checked against it; for
		// example, pos 2 needs a list of at least three URLs.
		setCurrentItem(pos);
	}

	public void animateVisibility(boolean visible) {
		if (visible) {
			if (hideAnimator != null) {
				// Listeners are removed before cancel because cancel still ends the animator,
				// which would otherwise call onDismiss and set the view GONE just after it was
				// shown.
				hideAnimator.removeAllListeners();
				hideAnimator.cancel();
				hideAnimator = null;
			}
			setVisibility(VISIBLE);
			// Alpha and both scales follow one value, so the view grows from a point while fading
			// in; the accelerate curve makes the change start slowly.
			ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
			animator.setInterpolator(new AccelerateInterpolator());
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float v = (float) animation.getAnimatedValue();
					setAlpha(v);
					setScaleX(v);
					setScaleY(v);
				}
			});
			animator.setDuration(300);
			animator.setTarget(this);
			animator.start();

			if (dismissListener != null) {
				// onShow fires as soon as the animation starts, while onDismiss waits for the hide
				// animation to end.
				dismissListener.onShow();
			}
		} else {
			ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
			animator.setInterpolator(new AccelerateInterpolator());
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float v = (float) animation.getAnimatedValue();
					setAlpha(v);
					setScaleX(v);
					setScaleY(v);
				}
			});
			animator.setDuration(300);
			animator.setTarget(this);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					if (dismissListener != null) {
						dismissListener.onDismiss();
					}
					// GONE is set only at the end, so the shrink stays visible while it runs.
					setVisibility(GONE);
				}
			});
			hideAnimator = animator;
			animator.start();
		}
	}

	public boolean hideIfVisible() {
		if (getVisibility() == View.VISIBLE) {
			this.animateVisibility(false);
			return true;
		}
		return false;
	}

	public String getCurrentImage() {
		if (imageUrls != null) {
			// Returns the URL of the page on screen, or an empty string before any list has been
			// given.
			return imageUrls.get(getCurrentItem());
		}
		return "";
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			// For either exception type the pager declines to intercept rather than throwing.
			return false;
		} catch (ArrayIndexOutOfBoundsException ex) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			// Unlike interception, this guards only against IllegalArgumentException.
			return false;
		}
	}

	public void setDatas(List<String> urls) {
		imageUrls = urls;
		refreshAdapter();
	}

	public void setListener(PreviewListener listener) {
		this.dismissListener = listener;
	}

	public interface PreviewListener {
		void onShow();
		void onDismiss();
	}

	class ImagePagerAdapter extends PagerAdapter {
		private Context context;
		private List<String> urls;

		public ImagePagerAdapter(Context ctx, List<String> list) {
			context = ctx;
			urls = list;
		}

		@Override
		public int getCount() {
			// The list must not be null once the adapter exists, since its size is read here.
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(context);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
			photoView.setLayoutParams(lp);
			photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Each page is a new view that fills the pager and fits the whole image inside it.
			ImageLoader.instance.load(context, urls.get(position), photoView);
			photoView.setOnViewTapListener(new OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					// A tap on any page hides the whole preview, not just that page.
					animateVisibility(false);
				}
			});
			container.addView(photoView);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager discard and rebuild every page after
			// notifyDataSetChanged, so a new list never leaves old images on screen.
			return POSITION_NONE;
		}

		public void setUrls(List<String> list) {
			urls = list;
			notifyDataSetChanged();
		}
	}
}
