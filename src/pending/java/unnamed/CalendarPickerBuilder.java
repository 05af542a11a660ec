/*
 * Fluent builder that collects calendar-picker settings into one PickerParams and hands it to
 * CalendarPicker. The constructor sets the context and the date listener. Each setter writes
 * fields and returns the builder, so calls can be chained in any order before build.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

public class CalendarPickerBuilder {
    /**
     * The same params object is filled by every setter and passed on by every build call.
     */
    public final PickerParams params = new PickerParams(2);

    public CalendarPickerBuilder(Context context, DateSelectListener listener) {
        params.context = context;
        params.dateSelectListener = listener;
    }

    public CalendarPickerBuilder setHeaderColor(int color) {
        params.headerColor = color;
        return this;
    }

    public CalendarPickerBuilder setSelectionColor(int color) {
        params.selectionColor = color;
        return this;
    }

    public CalendarPickerBuilder setSelectedDate(Calendar date) {
        params.selectedDate = date;
        return this;
    }

    public CalendarPickerBuilder setContainer(ViewGroup container) {
        params.container = container;
        return this;
    }

    public CalendarPickerBuilder setYearLayout(int layout) {
        params.yearLayout = layout;
        return this;
    }

    /**
     * monthNames and dayNames are single strings, stored as given alongside the unit labels and
     * the confirm text.
     */
    public CalendarPickerBuilder setLabels(String monthNames, String dayNames, String month, String day,
                                           String year, String confirmText) {
        params.monthNames = monthNames;
        params.dayNames = dayNames;
        params.monthLabel = month;
        params.dayLabel = day;
        params.yearLabel = year;
        params.confirmText = confirmText;
        return this;
    }

    public CalendarPickerBuilder setIndicator(int type, PickerIndicator indicator) {
        params.indicatorType = type;
        params.indicator = indicator;
        return this;
    }

    public CalendarPickerBuilder setAnimated(boolean animated) {
        params.animated = animated;
        return this;
    }

    /**
     * Both bounds are stored as given, with no check that minDate comes before maxDate.
     */
    public CalendarPickerBuilder setDateRange(Calendar minDate, Calendar maxDate) {
        params.minDate = minDate;
        params.maxDate = maxDate;
        return this;
    }

    public CalendarPickerBuilder setMonthStyle(int style) {
        params.monthStyle = style;
        return this;
    }

    public CalendarPickerBuilder setYearStyle(int style) {
        params.yearStyle = style;
        return this;
    }

    /**
     * The array reference itself is stored, so changes made to it later show through params.
     */
    public CalendarPickerBuilder setDisabledDays(boolean[] disabledDays) {
        params.disabledDays = disabledDays;
        return this;
    }

    /**
     * The builder's params object is passed on, not a copy made here, so setter calls after build
     * write into that same instance.
     */
    public CalendarPicker build() {
        return new CalendarPicker(params);
    }
}
