/*
 * Restyles a ProgressBar's progress drawable: the attribute is fixed to android:progressDrawable
 * with type flag 64, and doApplyAttr resolves that drawable from the given theme and installs it
 * with setProgressDrawable. Subclasses can wrap doApplyAttr to adjust the result, as the seek bar
 * helper does with bounds.
 */
package com.wellatro.nightmode.helper.progressdrawable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.wellatro.nightmode.helper.AttrHelper;
import com.wellatro.nightmode.util.INightMode;

public class ProgressDrawableAttrHelper<T extends ProgressBar & INightMode> extends AttrHelper<T> {

    public ProgressDrawableAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {

        // A one-element attribute array means the resolved value always sits at index 0.
        TypedArray array = theme.obtainStyledAttributes(new int[]{mAttr});
        Drawable drawable = array.getDrawable(0);
        (mView).setProgressDrawable(drawable);
        array.recycle();
    }

    @Override
    public int attrResId() {

        return android.R.attr.progressDrawable;
    }

    @Override
    public long attrType() {

        return 64L;
    }
}
