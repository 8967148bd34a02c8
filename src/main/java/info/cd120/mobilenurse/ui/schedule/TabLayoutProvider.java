/*
 * Kotlin no-argument function object that looks up the tablayout view in the given
 * ScheduleActivity; used as the lazy initializer of that activity's tab layout.
 */
package info.cd120.mobilenurse.ui.schedule;

import com.google.android.material.tabs.TabLayout;

import info.cd120.mobilenurse.R;

/**
 * Finds the tab layout lazily.
 */
final class TabLayoutProvider extends kotlin.jvm.internal.Lambda<TabLayout> implements kotlin.jvm.functions.Function0<TabLayout> {
    final ScheduleActivity activity;

    TabLayoutProvider(ScheduleActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final TabLayout invoke() {
        return (TabLayout) this.activity.findViewById(R.id.tablayout);
    }
}
