/*
 * Shows a chat voice-message bubble whose side icon can play a looping three-frame sound
 * animation. init builds one AnimationDrawable for each side, then updateBackground applies the
 * bubble background and a still icon chosen by the reversed flag. startAnimation swaps in the
 * animated drawable for the current side, and stopAnimation puts the still look back. The
 * animating flag makes repeated start or stop calls return early. setDirection changes the side
 * and redraws the still look at once.
 */
package info.cd120.mobilenurse.im.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import info.cd120.mobilenurse.R;

public class CCPAnimImageView extends AppCompatTextView {
	/**
	 * Milliseconds each frame is shown, so one cycle of three frames lasts 900 ms; it is read only
	 * while init builds the frames.
	 */
	private int frameDuration = 300;
	private AlphaAnimation alphaAnimation;
	/**
	 * True puts the bubble on the right with the icon after the text, false on the left with the
	 * icon before it.
	 */
	private boolean reversed = false;
	
	private boolean animating = false;
	private AnimationDrawable frontFrames;
	private AnimationDrawable backFrames;

	public CCPAnimImageView(Context context) {
		super(context);
		init();
	}

	public CCPAnimImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CCPAnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	public void init() {
		// Runs from alpha 0.1 to 0.1 and repeats forever; only stopAnimation refers to it, to
		// clear the view animation.
		alphaAnimation = new AlphaAnimation(0.1f, 0.1f);
		alphaAnimation.setDuration(1000L);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		
		frontFrames = new AnimationDrawable();
		Drawable frontFrame1 = getResources().getDrawable(R.drawable.im_anim_receive_sound1);
		frontFrame1.setBounds(0, 0, frontFrame1.getIntrinsicWidth(), frontFrame1.getIntrinsicHeight());
		frontFrames.addFrame(frontFrame1, frameDuration);
		Drawable frontFrame2 = getResources().getDrawable(R.drawable.im_anim_receive_sound2);
		frontFrame2.setBounds(0, 0, frontFrame2.getIntrinsicWidth(), frontFrame2.getIntrinsicHeight());
		frontFrames.addFrame(frontFrame2, frameDuration);
		Drawable frontFrame3 = getResources().getDrawable(R.drawable.im_anim_receive_sound3);
		frontFrame3.setBounds(0, 0, frontFrame3.getIntrinsicWidth(), frontFrame3.getIntrinsicHeight());
		frontFrames.addFrame(frontFrame3, frameDuration);
		frontFrames.setOneShot(false);
		frontFrames.setVisible(true, true);

		backFrames = new AnimationDrawable();
		Drawable backFrame1 = getResources().getDrawable(R.drawable.im_anim_receive_sound_left1);
		backFrame1.setBounds(0, 0, backFrame1.getIntrinsicWidth(), backFrame1.getIntrinsicHeight());
		backFrames.addFrame(backFrame1, frameDuration);
		Drawable backFrame2 = getResources().getDrawable(R.drawable.im_anim_receive_sound_left2);
		backFrame2.setBounds(0, 0, backFrame2.getIntrinsicWidth(), backFrame2.getIntrinsicHeight());
		backFrames.addFrame(backFrame2, frameDuration);
		Drawable backFrame3 = getResources().getDrawable(R.drawable.im_anim_receive_sound_left3);
		backFrame3.setBounds(0, 0, backFrame3.getIntrinsicWidth(), backFrame3.getIntrinsicHeight());
		backFrames.addFrame(backFrame3, frameDuration);
		backFrames.setOneShot(false);
		backFrames.setVisible(true, true);

		// Runs last, after both frame sets exist, so the view starts with the still bubble for the
		// default left side.
		updateBackground();
	}
	
	/**
	 * The still icon is the third frame of the matching animation, so a stopped bubble shows the
	 * frame each cycle ends on.
	 */
	public final void updateBackground() {
		if (reversed) {
			setBackgroundDrawable(getResources().getDrawable(R.drawable.im_anim_bubble_right));
			setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.im_anim_receive_sound3, 0);
		} else {
			setBackgroundDrawable(getResources().getDrawable(R.drawable.im_anim_bubble_left));
			setCompoundDrawablesWithIntrinsicBounds(R.drawable.im_anim_receive_sound_left3, 0, 0, 0);
		}
	}

	public final void startAnimation() {
		if (animating) {
			return;
		}
		animating = true;
		if (reversed) {
			// AnimationDrawable.start does nothing while the drawable is already running, so stop
			// comes first to restart the cycle from its first frame.
			setCompoundDrawablesWithIntrinsicBounds(null, null, frontFrames, null);
			frontFrames.stop();
			frontFrames.start();
		} else {
			setCompoundDrawablesWithIntrinsicBounds(backFrames, null, null, null);
			backFrames.stop();
			backFrames.start();
		}
	}

	public final void stopAnimation() {
		if (!animating) {
			return;
		}
		
		if (alphaAnimation != null && alphaAnimation.isInitialized()) {
			setAnimation(null);
		}

		animating = false;
		// Both sets are stopped because setDirection may have changed the side since the animation
		// started.
		frontFrames.stop();
		backFrames.stop();
		
		// The still icon replaces the animated drawable set by startAnimation.
		updateBackground();
	}
	
	public void setDirection(boolean isR2L) {
		reversed = isR2L;
		updateBackground();
	}
}
