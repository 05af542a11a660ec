/*
 * Resolves the theme's material calendar style once in the constructor and turns its day and year
 * style references into TrackItemStyle objects. It also builds a Paint set to the range fill
 * color. Every value is read from one TypedArray, and the fields are final, so a new instance is
 * needed for another theme or context.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarStyles {

  @NonNull
  public final TrackItemStyle dayStyle;

  @NonNull
  public final TrackItemStyle dayInvalidStyle;

  @NonNull
  public final TrackItemStyle daySelectedStyle;

  @NonNull
  public final TrackItemStyle dayTodayStyle;

  @NonNull
  public final TrackItemStyle yearStyle;

  @NonNull
  public final TrackItemStyle yearSelectedStyle;

  @NonNull
  public final TrackItemStyle yearTodayStyle;

  @NonNull
  public final Paint paint;

  public CalendarStyles(@NonNull Context context) {
    // a holds the MaterialCalendar attributes of the style resource that the theme's
    // materialCalendarStyle attribute resolves to.
    TypedArray a =
        context.obtainStyledAttributes(
            ThemeAttributes.requireAttr(
                context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()),
            R.styleable.MaterialCalendar);
    // An unset style attribute yields resource id 0, and that 0 is what TrackItemStyle.create
    // receives.
    dayStyle =
        TrackItemStyle.create(context, a.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
    dayInvalidStyle =
        TrackItemStyle.create(
            context, a.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
    daySelectedStyle =
        TrackItemStyle.create(
            context, a.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
    dayTodayStyle =
        TrackItemStyle.create(
            context, a.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
    ColorStateList rangeFillColor =
        ColorResolver.getColorStateList(
            context, a, R.styleable.MaterialCalendar_rangeFillColor);
    yearStyle =
        TrackItemStyle.create(context, a.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
    yearSelectedStyle =
        TrackItemStyle.create(
            context, a.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
    yearTodayStyle =
        TrackItemStyle.create(
            context, a.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
    paint = new Paint();
    // Only the default color of the range fill ColorStateList is kept; state-specific colors are
    // dropped.
    paint.setColor(rangeFillColor.getDefaultColor());
    // Recycling must come last, since a TypedArray cannot be read after recycle.
    a.recycle();
  }
}
