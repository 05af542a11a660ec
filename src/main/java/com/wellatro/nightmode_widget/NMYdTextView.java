/*
 * Text view that keeps its text colour and background values for theme switching. Each setter
 * stores its value in a new helper, replacing any earlier one. setTheme hands this view to the
 * text colour helper first and then to the background helper, skipping whichever was never set.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode_widget.helper.NMBgResHelper;
import com.wellatro.nightmode_widget.helper.NMTextColorResHelper;

public class NMYdTextView extends YdTextView implements NMTextColorResHelper.IResSetter, NMBgResHelper.IResSetter {

    public NMTextColorResHelper textColorResHelper = null;
    public NMBgResHelper bgResHelper = null;

    public NMYdTextView(Context context) {
        super(context);
    }

    public NMYdTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NMYdTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTextColorResValue(String value) {
        // The last value given replaces any earlier one.
        textColorResHelper = new NMTextColorResHelper(value);
    }

    @Override
    public void setBgResValue(String border, String borderColor, String bgColor) {
        // Border, border colour and background colour go into one helper together.
        bgResHelper = new NMBgResHelper(border, borderColor, bgColor);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Without a setter call this helper is null, and text colour is left out of the theme
        // change.
        if (null != textColorResHelper) {
            textColorResHelper.setTheme(this);
        }
        if (null != bgResHelper) {
            bgResHelper.setTheme(this);
        }
    }
}
