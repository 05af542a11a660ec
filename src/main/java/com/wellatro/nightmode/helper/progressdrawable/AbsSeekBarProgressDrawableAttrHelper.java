/*
 * Reapplies a seek bar's progress drawable from the theme while keeping it in the same place on
 * screen.
 */
package com.wellatro.nightmode.helper.progressdrawable;

import android.content.res.Resources;
import android.graphics.Rect;
import android.widget.AbsSeekBar;

import com.wellatro.nightmode.util.INightMode;

public class AbsSeekBarProgressDrawableAttrHelper<T extends AbsSeekBar & INightMode> extends ProgressDrawableAttrHelper<T> {

    public AbsSeekBarProgressDrawableAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {

        // Bounds are taken from the old drawable before the parent replaces it, then copied onto
        // the new one.
        Rect rect = (mView).getProgressDrawable().getBounds();

        super.doApplyAttr(theme);

        (mView).getProgressDrawable().setBounds(rect);
    }
}
