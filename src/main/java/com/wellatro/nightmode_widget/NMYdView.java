/*
 * Plain view that keeps background values for theme switching. setBgResValue stores border, border
 * colour and background colour in a new NMBgResHelper, and setTheme hands this view to it.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdView;
import com.wellatro.nightmode_widget.helper.NMBgResHelper;

public class NMYdView extends YdView implements NMBgResHelper.IResSetter {

    public NMBgResHelper bgResHelper = null;

    public NMYdView(Context context) {
        super(context);
    }

    public NMYdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMYdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBgResValue(String border, String borderColor, String bgColor) {
        bgResHelper = new NMBgResHelper(border, borderColor, bgColor);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Until setBgResValue has been called there is no helper, and theme changes do nothing.
        if (null != bgResHelper) {
            bgResHelper.setTheme(this);
        }
    }
}
