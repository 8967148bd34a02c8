/*
 * Kotlin no-argument function object, shared through one static instance, that returns a fresh
 * Calendar set to the current moment in the default time zone and locale on every call.
 */
package info.cd120.mobilenurse.ui.schedule;

import java.util.Calendar;

/**
 * Provides the current calendar instance.
 */
final class CurrentCalendarProvider extends kotlin.jvm.internal.Lambda<Calendar> implements kotlin.jvm.functions.Function0<Calendar> {
    public static final CurrentCalendarProvider INSTANCE = new CurrentCalendarProvider();

    CurrentCalendarProvider() {
        super(0);
    }

    @Override
    public final Calendar invoke() {
        return Calendar.getInstance();
    }
}
