/*
 * A Runnable that calls dismissRefresh on the given fragment each time it runs.
 */
package info.cd120.mobilenurse.ui.nurse;

final class RefreshRunnable implements Runnable {
    final AcceptFragment activity;

    RefreshRunnable(AcceptFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void run() {
        this.activity.dismissRefresh();
    }
}
