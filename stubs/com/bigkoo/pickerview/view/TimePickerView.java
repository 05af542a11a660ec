// Stand-in for PickerView (com.bigkoo.pickerview, not served by any registry): a small working date/time picker.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A row of wheels for the calendar fields chosen with setType (year, month, day, hour, minute, second),
 * kept within the range date. {@link #returnData()} hands the chosen time to the listener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final ViewGroup rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] minValues = new int[6];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private boolean keyBackCancelable = true;
    private boolean showing;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : rangeYear(1900, false);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : rangeYear(2100, true);
        if (builder.date != null) {
            selected.setTime(builder.date.getTime());
        }
        clampSelected();

        FrameLayout root = new FrameLayout(builder.context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.outSideCancelable) {
                    dismiss();
                }
            }
        });
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && keyBackCancelable && showing) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(builder.bgColor);
        content.setClickable(true);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final int field = i;
            WheelView wheel = new WheelView(builder.context);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setTextColorOut(builder.textColorOut);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setLabel(builder.labels != null && i < builder.labels.length ? builder.labels[i] : null);
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelSelected(field, index);
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(row);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.decorView != null ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM));
        rootView = root;
        refreshWheels();
    }

    private static Calendar rangeYear(int year, boolean endOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (endOfYear) {
            calendar.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        } else {
            calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        }
        return calendar;
    }

    private void clampSelected() {
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
    }

    /** Whether every field above the given one equals the same field of the bound. */
    private boolean sameUpTo(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (selected.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private void refreshWheels() {
        for (int i = 0; i < wheels.length; i++) {
            int min;
            int max;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                min = selected.getActualMinimum(FIELDS[i]);
                max = selected.getActualMaximum(FIELDS[i]);
                if (sameUpTo(start, i)) {
                    min = Math.max(min, start.get(FIELDS[i]));
                }
                if (sameUpTo(end, i)) {
                    max = Math.min(max, end.get(FIELDS[i]));
                }
            }
            int value = Math.max(min, Math.min(max, selected.get(FIELDS[i])));
            selected.set(FIELDS[i], value);
            minValues[i] = min;
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                    items.add(i == 0 ? String.valueOf(shown) : String.format("%02d", shown));
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(value - min);
            }
        }
    }

    private void onWheelSelected(int index, int position) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[index], minValues[index] + position);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampSelected();
        refreshWheels();
    }

    public TimePickerView setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        return this;
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup decor = options.decorView;
        if (decor == null && options.context instanceof Activity) {
            decor = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (decor == null) {
            return;
        }
        decor.addView(rootView);
        rootView.requestFocus();
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        showing = false;
    }

    /** Hands the chosen time to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), rootView);
        }
    }
}
