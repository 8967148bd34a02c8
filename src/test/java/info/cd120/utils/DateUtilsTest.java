/*
 * Tests DateUtils in the JVM's default time zone: padded durations, relative labels for today,
 * yesterday and other days, and parsing of full date-times.
 */
package info.cd120.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void durationIsPaddedAndDoesNotWrapAtADay() {
        // 3661 s = 1 h + 1 min + 1 s, so each unit is padded to two digits.
        assertEquals("01:01:01", DateUtils.formatDuration(3661));
        // 90000 s = 25 h, so the hours count past 24 instead of wrapping to 01.
        assertEquals("25:00:00", DateUtils.formatDuration(90000));
    }

    @Test
    public void relativeTimeShowsTodayYesterdayAndOlderTimes() {
        long todayStart = DateUtils.getTodayStartMillis();
        long now = System.currentTimeMillis();
        // A moment after midnight today, unless today has only just begun.
        if (now - todayStart > 2000) {
            assertTrue(DateUtils.formatRelativeTime(todayStart + 1000).matches("\\d\\d:\\d\\d:01"));
        }
        // One day before today's start, plus one second, falls yesterday at 00:00:01, and that is
        // shown with the yesterday label.
        assertEquals("昨天  00:00:01", DateUtils.formatRelativeTime(todayStart - 24 * 3600 * 1000L + 1000));
        Calendar old = Calendar.getInstance();
        old.set(2021, Calendar.MARCH, 5, 8, 9, 7);
        // A date before yesterday is shown as yy.MM.dd with the time.
        assertEquals("21.03.05 08:09:07", DateUtils.formatRelativeTime(old.getTimeInMillis()));
        // A time in the future is shown dated, like an old one.
        assertTrue(DateUtils.formatRelativeTime(now + 3600 * 1000L * 48).matches("\\d\\d\\.\\d\\d\\.\\d\\d .*"));
    }

    @Test
    public void dateTimeParsesOnlyTheFullFormat() {
        Calendar expected = Calendar.getInstance();
        expected.set(2024, Calendar.JANUARY, 2, 3, 4, 5);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTimeInMillis(), DateUtils.parseDateTime("2024-01-02 03:04:05"));
        // A string without the time part does not parse, and 0 is returned rather than an
        // exception.
        assertEquals(0, DateUtils.parseDateTime("2024-01-02"));
    }
}
