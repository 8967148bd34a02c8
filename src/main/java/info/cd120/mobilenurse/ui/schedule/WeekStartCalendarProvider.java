package info.cd120.mobilenurse.ui.schedule;

import java.util.Calendar;

/**
 * Provides a calendar moved to the Monday of the current week.
 */
final class WeekStartCalendarProvider extends kotlin.jvm.internal.Lambda<Calendar> implements kotlin.jvm.functions.Function0<Calendar> {
    public static final WeekStartCalendarProvider INSTANCE = new WeekStartCalendarProvider();

    WeekStartCalendarProvider() {
        super(0);
    }

    @Override
    public final Calendar invoke() {
        Calendar instance = Calendar.getInstance();
        // DAY_OF_WEEK counts Sunday as 1. Wednesday gives -2 days; Sunday gives -6, the Monday
        // before it.
        instance.add(Calendar.DATE, -((instance.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return instance;
    }
}
