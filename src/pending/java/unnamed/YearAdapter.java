package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;

import java.util.Calendar;
import java.util.Locale;

/**
 * An {@link RecyclerView.Adapter} that lists the selectable years of a
 * {@link MaterialCalendar}.
 */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    public YearAdapter(final MaterialCalendar<?> materialCalendar) {
        this.materialCalendar = materialCalendar;
    }

    /**
     * The calendar that supplies the year range, the current month, the styles and the
     * selected dates, and whose current month is changed when a year is clicked.
     */
    @NonNull
    public final MaterialCalendar<?> materialCalendar;

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ignored) {

        final Context context = viewGroup.getContext();

        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView attaches the row itself.
        final TextView textView =
            (TextView) layoutInflater.inflate(R.layout.mtrl_calendar_year, viewGroup, false);

        return new YearViewHolder(textView);
    }

    @Override
    public int getItemCount() {

        // One row per position; positionToYear turns a row index back into its year.
        return materialCalendar.getCalendarConstraints().o();
    }

    @NonNull
    public final View.OnClickListener createYearClickListener(final int year) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Copy the month from the calendar and tweak the year to the user-selected year.
                final Month month =
                    Month.b(year, materialCalendar.getCurrentMonth().b);

                final CalendarConstraints calendarConstraints =
                    materialCalendar.getCalendarConstraints();

                // The calendar's month is set from the result of e, not from the raw month built
                // above.
                final Month constrainedMonth = calendarConstraints.e(month);

                // The current month is updated before the selector switches to DAY.
                materialCalendar.setCurrentMonth(constrainedMonth);

                // Switch back to the day picker view.
                materialCalendar.setSelector(MaterialCalendar.CalendarSelector.DAY);
            }
        };
    }

    public int yearToPosition(final int year) {

        // Inverse of positionToYear. With a base year of 2000, year 2005 maps to position 5, and
        // position 5 maps back to 2005.
        return year - materialCalendar.getCalendarConstraints().l().c;
    }

    public int positionToYear(final int position) {

        return materialCalendar.getCalendarConstraints().l().c + position;
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewHolder yearViewHolder, int position) {

        final int year = positionToYear(position);

        final Context context = yearViewHolder.textView.getContext();

        // A11y Button State Descriptions.
        final String yearDescriptionString =
            context.getString(R.string.mtrl_picker_navigate_to_year_description);

        // The default locale is used so the digits match the user's locale.
        yearViewHolder.textView.setText(String.format(Locale.getDefault(), "%d", year));
        yearViewHolder
            .textView
            .setContentDescription(String.format(yearDescriptionString, year));

        final CalendarStyles calendarStyle = materialCalendar.getCalendarStyle();

        // If current year == this year, then select our current year view.
        Calendar currentYearCalendar = DateFormats.getTodayCalendar();
        // Style priority is selected, then today, then plain. The loop below can override the
        // today style, but nothing overrides the selected style.
        TrackItemStyle trackItemStyle;

        if (currentYearCalendar.get(Calendar.YEAR) == year) {
            // today's date style.
            trackItemStyle = calendarStyle.todayYear;

        } else {
            // ordinary date style.
            trackItemStyle = calendarStyle.year;
        }

        // iterate over all selected dates and trigger "selected" style
        // if within this sample view.
        for (final long selectedDateMilli : materialCalendar.getDateSelector().V()) {
            // This reuses the calendar that held today's date. The today check must therefore run
            // before this loop.
            currentYearCalendar.setTimeInMillis(selectedDateMilli);

            if (currentYearCalendar.get(Calendar.YEAR) == year) {
                // selected style.
                trackItemStyle = calendarStyle.selectedYear;
            }
        }

        trackItemStyle.styleItem(yearViewHolder.textView);
        // A new listener is set on every bind so that a recycled row captures its current year.
        yearViewHolder.textView.setOnClickListener(createYearClickListener(year));
    }

    public static class YearViewHolder
        extends RecyclerView.ViewHolder {

        public final TextView textView;

        public YearViewHolder(@NonNull TextView textView) {

            super(textView);
            this.textView = textView;
        }
    }
}
