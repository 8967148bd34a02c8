/*
 * Shows a voice message bubble as a text view with a speaker icon as a compound drawable, placed
 * on the left when isSelfSide is true and on the right otherwise, with a matching bubble
 * background. startAnimation swaps the static icon for a looping three-frame AnimationDrawable.
 * stopAnimation stops both animations and restores the static icon and background through
 * updateBackground. isPlaying turns repeated start or stop calls into no-ops. The constructors
 * leave isSelfSide false, so the icon sits on the right until setDirection(true) is called.
 */
package info.cd120.imui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import info.cd120.imui.R;

/**
 * <pre>
 *     desc   : IM 语音消息展示 View
 * </pre>
 */
public class IMAudioView extends AppCompatTextView {

	/**
	 * Time per frame in ms. Field initializers run before the constructor body, so this value is
	 * already set when initAnimations reads it; a cycle of three frames takes 900 ms.
	 */
	private int frameDuration = 300;
	private boolean isSelfSide = false;
	private boolean isPlaying = false;
	private AnimationDrawable fromAnimation;
	private AnimationDrawable toAnimation;
	private AlphaAnimation fadeAnimation;

	public IMAudioView(Context context) {
		super(context);
		initAnimations();
	}

	public IMAudioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations();
	}

	public IMAudioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimations();
	}

	/**
	 * Builds both looping frame sequences, one per side, then applies the static look for the
	 * current side.
	 */
	public void initAnimations() {
		fadeAnimation = new AlphaAnimation(0.1f, 0.1f);
		fadeAnimation.setDuration(1000);
		fadeAnimation.setRepeatCount(Animation.INFINITE);
		fadeAnimation.setRepeatMode(Animation.REVERSE);
		this.fromAnimation = new AnimationDrawable();
		Drawable drawable1 = getResources().getDrawable(
				R.drawable.imui_lib_chatfrom_voice_playing_f1);
		drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(),
				drawable1.getIntrinsicHeight());
		fromAnimation.addFrame(drawable1, frameDuration);
		Drawable drawable2 = getResources().getDrawable(
				R.drawable.imui_lib_chatfrom_voice_playing_f2);
		drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(),
				drawable2.getIntrinsicHeight());
		fromAnimation.addFrame(drawable2, frameDuration);
		Drawable drawable3 = getResources().getDrawable(
				R.drawable.imui_lib_chatfrom_voice_playing_f3);
		drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(),
				drawable3.getIntrinsicHeight());
		fromAnimation.addFrame(drawable3, frameDuration);
		fromAnimation.setOneShot(false);
		fromAnimation.setVisible(true, true);

		toAnimation = new AnimationDrawable();
		Drawable toDrawable1 = getResources().getDrawable(
				R.drawable.imui_lib_chatto_voice_playing_f1);
		toDrawable1.setBounds(0, 0, toDrawable1.getIntrinsicWidth(),
				toDrawable1.getIntrinsicHeight());
		toAnimation.addFrame(toDrawable1, frameDuration);
		Drawable toDrawable2 = getResources().getDrawable(
				R.drawable.imui_lib_chatto_voice_playing_f2);
		toDrawable2.setBounds(0, 0, toDrawable2.getIntrinsicWidth(),
				toDrawable2.getIntrinsicHeight());
		toAnimation.addFrame(toDrawable2, frameDuration);
		Drawable toDrawable3 = getResources().getDrawable(
				R.drawable.imui_lib_chatto_voice_playing_f3);
		toDrawable3.setBounds(0, 0, toDrawable3.getIntrinsicWidth(),
				toDrawable3.getIntrinsicHeight());
		toAnimation.addFrame(toDrawable3, frameDuration);
		toAnimation.setOneShot(false);
		toAnimation.setVisible(true, true);

		updateBackground();
	}

	/**
	 * Resets to the static look, replacing any animation drawable that startAnimation installed;
	 * the other three compound slots are cleared.
	 */
	public final void updateBackground() {
		if (isSelfSide) {
			setBackgroundDrawable(getResources().getDrawable(
					R.drawable.imui_lib_chatfrom_bg));
			// Same side as the animation startAnimation shows.
			setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.imui_lib_chatfrom_voice_playing, 0, 0, 0);
		} else {
			setBackgroundDrawable(getResources().getDrawable(
					R.drawable.imui_lib_chatto_bg));
			setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.imui_lib_chatto_voice_playing, 0);
		}
	}


	/**
	 * Installs the current side's AnimationDrawable as the compound drawable, then stops and
	 * starts it so it runs from its first frame.
	 */
	public final void startAnimation() {
		if (isPlaying)
			return;
		isPlaying = true;
		if (isSelfSide) {
			this.setCompoundDrawablesWithIntrinsicBounds(fromAnimation, null,
					null, null);
			fromAnimation.stop();
			fromAnimation.start();
		} else {
			this.setCompoundDrawablesWithIntrinsicBounds(null, null,
					toAnimation, null);
			toAnimation.stop();
			toAnimation.start();
		}

	}

	/**
	 * Stops both animations without checking the side, then updateBackground puts back the static
	 * icon.
	 */
	public final void stopAnimation() {
		if (!isPlaying)
			return;

		if (fadeAnimation != null && fadeAnimation.isInitialized())
			this.setAnimation(null);
		isPlaying = false;
		fromAnimation.stop();
		toAnimation.stop();

		updateBackground();
	}

	/**
	 * Applies the new side's look at once; isPlaying is left unchanged.
	 */
	public void setDirection(boolean isSelfSide) {
		this.isSelfSide = isSelfSide;
		updateBackground();
	}


}
