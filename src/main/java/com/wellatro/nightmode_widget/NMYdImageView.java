/*
 * Image view that keeps its image and background values for theme switching. Two setters each
 * store a value in a fresh helper, and setTheme hands this view to whichever helpers exist. Either
 * helper may be missing if its setter was never called.
 */
package com.wellatro.nightmode_widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode_widget.helper.NMBgResHelper;
import com.wellatro.nightmode_widget.helper.NMImageResourceResHelper;

public class NMYdImageView extends YdImageView implements NMImageResourceResHelper.IResSetter, NMBgResHelper.IResSetter {

    public NMBgResHelper bgResHelper = null;

    public NMImageResourceResHelper imageResourceResHelper = null;

    public NMYdImageView(Context context) {
        super(context);
    }

    public NMYdImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NMYdImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBgResValue(String border, String borderColor, String bgColor) {
        bgResHelper = new NMBgResHelper(border, borderColor, bgColor);
    }

    @Override
    public void setImageResValue(String value) {
        // Replaces any earlier image helper, so the last value given wins.
        imageResourceResHelper = new NMImageResourceResHelper(value);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // The image helper runs before the background helper, and each one is skipped when absent.
        if (null != imageResourceResHelper) {
            imageResourceResHelper.setTheme(this);
        }
        if (null != bgResHelper) {
            bgResHelper.setTheme(this);
        }
    }
}
