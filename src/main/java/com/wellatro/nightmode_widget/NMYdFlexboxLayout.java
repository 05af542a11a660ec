/*
 * Flexbox layout that joins night-mode switching. setBgResValue stores border width, border colour
 * and background colour in a new NMBgResHelper. Each setTheme call then hands this layout to that
 * helper, and nothing happens before a setter call.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode_widget.helper.NMBgResHelper;

public class NMYdFlexboxLayout extends FlexboxLayout implements INightMode, NMBgResHelper.IResSetter {

    public NMBgResHelper bgResHelper = null;

    public NMYdFlexboxLayout(Context context) {
        super(context);
    }

    public NMYdFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NMYdFlexboxLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBgResValue(String borderWidth, String borderColor, String bgColor) {
        // Replaces any earlier helper, so only the latest values apply.
        bgResHelper = new NMBgResHelper(borderWidth, borderColor, bgColor);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        if (null != bgResHelper) {
            bgResHelper.setTheme(this);
        }
    }

    @Override
    public View getView() {
        // The layout itself is the view that theme handling works on.
        return this;
    }

    @Override
    public boolean isAttrStable(long attr) {
        // Every attribute is reported as not stable.
        return false;
    }
}
