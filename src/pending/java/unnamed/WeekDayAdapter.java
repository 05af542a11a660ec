/*
 * Supplies one header cell per weekday for a month grid, starting from the calendar's first day of
 * week. A position becomes a Calendar DAY_OF_WEEK value by adding firstDayOfWeek and wrapping past
 * daysInWeek. getView then points the shared calendar at that day and shows its name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * An adapter for the days of the week in a month.
 */
public class WeekDayAdapter extends BaseAdapter {
    /**
     * Shared and changed by every getView call, so each call sets DAY_OF_WEEK before reading a
     * name.
     */
    @NonNull public final Calendar calendar;
    /**
     * NARROW_FORMAT needs API 26 (O); older versions show SHORT names.
     */
    public static final int displayStyle =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;

    public final int daysInWeek;
    public final int firstDayOfWeek;

    public WeekDayAdapter() {
        calendar = DateFormats.getCalendar();
        // For a Gregorian calendar this is 7, which serves as both the cell count and the wrap
        // bound.
        daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);

        firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    @Override
    @Nullable
    public Integer getItem(int position) {
        // Positions at or past daysInWeek have no day and return null.
        if (position >= daysInWeek) {
            return null;
        }
        return getDayOfWeekAt(position);
    }

    /**
     * Maps column position to a Calendar day constant and wraps past the last day. With firstDayOfWeek 2
     * (MONDAY) and position = 6, 8 wraps to 1 (SUNDAY).
     */
    public final int getDayOfWeekAt(int position) {
        int dayOfWeek = position + firstDayOfWeek;
        return dayOfWeek > daysInWeek ? dayOfWeek - daysInWeek : dayOfWeek;
    }

    @Override
    public int getCount() {
        return daysInWeek;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    @Nullable
    public View getView(int position, @Nullable View view, @NonNull ViewGroup viewGroup) {
        TextView dayOfWeek = (TextView) view;
        // A recycled view is reused as the TextView; only a null view inflates a new cell.
        if (view == null) {
            dayOfWeek =
                    (TextView) LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        calendar.set(Calendar.DAY_OF_WEEK, getDayOfWeekAt(position));
        Configuration config = dayOfWeek.getResources().getConfiguration();
        Locale locale = config.locale;
        // The visible name uses the view's configured locale, while the content description uses
        // the full LONG name in Locale.getDefault().
        dayOfWeek.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, displayStyle, locale));
        dayOfWeek.setContentDescription(
                String.format(
                        viewGroup.getContext() .getString( R.string.mtrl_picker_day_of_week_column_header),
                        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return dayOfWeek;
    }
}
