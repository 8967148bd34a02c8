/*
 * Runs for each countdown tick in the last ten seconds: while the popup shows state 2 or already
 * 5, it switches to 5 and displays the seconds left; other states stay untouched.
 */
package info.cd120.imui.audio;

class CountdownTickTask implements Runnable {

    final RecordCountDownTimer timer;
    final int secondsLeft;

    CountdownTickTask(RecordCountDownTimer timer, int left) {
        this.timer = timer;
        this.secondsLeft = left;
    }

    @Override
    public void run() {
        if (timer.recorder.popup.getState() == 2
                || timer.recorder.popup.getState() == 5) {
            timer.recorder.popup.setState(5);
            timer.recorder.popup.setTicker(secondsLeft);
        }
    }
}
