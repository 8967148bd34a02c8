package info.cd120.mobilenurse.ui.nurse;

import h.f.a.a_2;
import support.internal.j_2;

/**
 * Builds a new NurseFragmentHolder bound to this fragment on every call.
 */
final class ActionAdapterFactory extends j_2 implements a_2 {
    final NurseFragment activity;

    ActionAdapterFactory(NurseFragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final NurseFragment.NurseFragmentHolder b() {
        return this.activity.new NurseFragmentHolder();
    }
}
