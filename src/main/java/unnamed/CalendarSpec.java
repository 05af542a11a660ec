/*
 * Describes a Calendar to build from an optional epoch-millisecond instant and an optional time
 * zone. createCalendar passes the stored zone to createCalendarInZone, which callers can also use
 * with another zone. A null zone means the device default zone, and null millis leaves the
 * calendar at the current time.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarSpec {
    /**
     * Shared instance with neither field set, so it yields the current time in the default zone;
     * getDefault returns it.
     */
    public static final CalendarSpec DEFAULT = new CalendarSpec(null, (TimeZone) null);
    @Nullable
    public final Long millis;
    @Nullable
    public final TimeZone timeZone;

    public CalendarSpec(@Nullable Long millis, @Nullable TimeZone timeZone) {
        this.millis = millis;
        this.timeZone = timeZone;
    }

    public static CalendarSpec getDefault() {
        return DEFAULT;
    }

    public Calendar createCalendar() {
        return this.createCalendarInZone(this.timeZone);
    }

    public Calendar createCalendarInZone(@Nullable TimeZone zone) {
        Calendar calendar;
        if (zone == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar = Calendar.getInstance(zone);
        }

        if (this.millis != null) {
            calendar.setTimeInMillis(this.millis);
        }

        return calendar;
    }
}
