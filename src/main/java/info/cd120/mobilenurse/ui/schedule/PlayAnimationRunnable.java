/*
 * Runnable posted by ScheduleResponseConsumer when the service list comes back empty; it starts
 * the Lottie animation of that consumer's activity, found through the activity's view cache.
 */
package info.cd120.mobilenurse.ui.schedule;

import com.airbnb.lottie.LottieAnimationView;

import info.cd120.mobilenurse.R;

/**
 * Plays the Lottie animation of the empty page.
 */
final class PlayAnimationRunnable implements Runnable {
    final ScheduleResponseConsumer handler;

    PlayAnimationRunnable(ScheduleResponseConsumer consumer) {
        this.handler = consumer;
    }

    @Override
    public final void run() {
        ((LottieAnimationView) this.handler.activity.getViewCached(R.id.animation_view)).playAnimation();
    }
}
