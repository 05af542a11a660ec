/*
 * Restyles a LinearLayout's divider by resolving its drawable from the given theme and passing it
 * to setDividerDrawable.
 */
package com.wellatro.nightmode.helper.divider;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.wellatro.nightmode.util.INightMode;

public class LinearLayoutDividerAttrHelper<T extends LinearLayout & INightMode> extends DividerAttrHelper<T> {

    public LinearLayoutDividerAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        // Only the attribute held in mAttr is resolved, so the drawable is always read at index 0,
        // and the array is recycled once it has been read.
        TypedArray array = theme.obtainStyledAttributes(new int[]{mAttr});
        Drawable rightBg = array.getDrawable(0);

        (mView).setDividerDrawable(rightBg);

        array.recycle();
    }
}
