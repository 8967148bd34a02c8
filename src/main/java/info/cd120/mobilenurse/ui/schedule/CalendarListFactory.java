/*
 * Kotlin zero-argument function object: each invoke returns a new, empty, mutable list of
 * Calendar. The shared INSTANCE can be passed wherever a Function0 factory for such lists is
 * expected.
 */
package info.cd120.mobilenurse.ui.schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CalendarListFactory extends Lambda<List<Calendar>> implements Function0<List<Calendar>> {
    public static final CalendarListFactory INSTANCE = new CalendarListFactory();

    /**
     * Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
     */
    CalendarListFactory() {
        super(0);
    }

    @Override
    public final List<Calendar> invoke() {
        return new ArrayList<>();
    }
}
