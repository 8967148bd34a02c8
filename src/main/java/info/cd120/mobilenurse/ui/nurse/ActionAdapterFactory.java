package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new NurseFragmentHolder bound to this fragment on every call.
 */
final class ActionAdapterFactory extends Lambda implements Function0 {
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
