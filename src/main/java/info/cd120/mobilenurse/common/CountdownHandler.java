/*
 * Drives a CountdownTimer: each message adds the interval to the timer's current value, reports
 * the sum through onTick and schedules the next message until stopped is set.
 */
package info.cd120.mobilenurse.common;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

  final CountdownTimer timer;

  CountdownHandler(CountdownTimer timer) {
    this.timer = timer;
  }

  @Override
  public void handleMessage(Message msg) {
    // Locks the timer itself, the same monitor as its synchronized start and cancel, so a cancel
    // waits until this tick has rescheduled and then removes that message.
    synchronized (timer) {
      if (timer.stopped)
        return;
      timer.current += timer.interval;
      timer.onTick(timer.current);
      sendMessageDelayed(obtainMessage(1),
          timer.interval);
    }
  }
}
