package info.cd120.mobilenurse.ui.nurse;

import g.a.b.b_2;
import g.a.d.f_2;

/**
 * Shows the activity's loading indicator. UploadResultConsumer and UploadErrorConsumer hide it
 * again.
 */
final class LoadingShower<T> implements f_2<b_2> {
    final NurseFragment activity;

    LoadingShower(NurseFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void accept(b_2 d) {
        NurseFragment.getActivityContext(this.activity).getObserver().showLoading();
    }
}
