/*
 * Kotlin no-argument function object, shared through one static instance, that returns a new empty
 * ArrayList of ScheduleManageActivity.ScheduleItem on each call; it is typed as List but can be
 * added to.
 */
package info.cd120.mobilenurse.ui.schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides an empty schedule item list lazily.
 */
final class EmptyPageListProvider extends kotlin.jvm.internal.Lambda<List<ScheduleManageActivity.ScheduleItem>> implements kotlin.jvm.functions.Function0<List<ScheduleManageActivity.ScheduleItem>> {
    public static final EmptyPageListProvider INSTANCE = new EmptyPageListProvider();

    EmptyPageListProvider() {
        super(0);
    }

    @Override
    public final List<ScheduleManageActivity.ScheduleItem> invoke() {
        return new ArrayList<ScheduleManageActivity.ScheduleItem>();
    }
}
