package com.wellatro.news.extensions.ximalaya;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * The hour/minute picker of the custom sleep timer; its selection divider takes the theme colour.
 */
public class CustomizedTimerNumberPicker extends NumberPicker {

    public CustomizedTimerNumberPicker(Context context) {
        super(context);
    }

    public CustomizedTimerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizedTimerNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * NumberPicker has no public setter for its divider drawable, so the field is set directly.
     */
    public void setNumberPickerDividerColor(int color) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(this, new ColorDrawable(color));
            invalidate();
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            // The platform keeps its own divider.
        }
    }
}
