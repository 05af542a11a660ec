/*
 * Constraint layout that keeps its background values for theme switching. setBgResValue stores
 * border, border colour and background colour in a new NMBgResHelper, and setTheme hands this view
 * to that helper.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode_widget.helper.NMBgResHelper;

public class NMYdConstraintLayout extends YdConstraintLayout implements NMBgResHelper.IResSetter {

    public NMBgResHelper bgResHelper = null;

    public NMYdConstraintLayout(Context context) {
        super(context);
    }

    public NMYdConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMYdConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBgResValue(String border, String borderColor, String bgColor) {
        bgResHelper = new NMBgResHelper(border, borderColor, bgColor);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // With no prior setBgResValue call there is no helper, and a theme change leaves the view
        // untouched.
        if (null != bgResHelper) {
            bgResHelper.setTheme(this);
        }
    }
}
