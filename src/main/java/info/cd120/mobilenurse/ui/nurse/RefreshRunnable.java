package info.cd120.mobilenurse.ui.nurse;

/**
 * Ends the fragment's refresh state when run.
 */
final class RefreshRunnable implements Runnable {
    final NurseFragment activity;

    RefreshRunnable(NurseFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void run() {
        NurseFragment.access$dismissRefresh(this.activity);
    }
}
