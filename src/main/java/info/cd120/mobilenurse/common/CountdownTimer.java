package info.cd120.mobilenurse.common;

import android.os.Handler;

public abstract class CountdownTimer {

  private Handler handler = new CountdownHandler(this);

  boolean stopped = false;

  long current;
  final long interval;

  /**
   * @param millisInFuture Initial value; it grows by {@code countDownInterval}
   *   before every {@link #onTick(long)} callback.
   * @param countDownInterval The interval along the way to receive
   *   {@link #onTick(long)} callbacks.
   */
  public CountdownTimer(long millisInFuture , long countDownInterval) {
    current = millisInFuture;
    interval = countDownInterval;
  }

  /**
   * Cancel the countdown.
   */
  public synchronized final void cancel() {
    stopped = true;
    handler.removeMessages(1);
  }


  /**
   * Callback fired on regular interval.
   * @param millisUntilFinished The value accumulated so far.
   */
  public abstract void onTick(long millisUntilFinished);

  /**
   * Start the countdown.
   */
  public synchronized final CountdownTimer start() {
    stopped = false;
    handler.sendMessage(handler.obtainMessage(1));
    return this;
  }
}
