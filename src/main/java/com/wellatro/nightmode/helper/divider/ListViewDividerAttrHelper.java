/*
 * Restyles a ListView's divider: the drawable is resolved from the given theme and installed with
 * setDivider.
 */
package com.wellatro.nightmode.helper.divider;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.wellatro.nightmode.util.INightMode;

public class ListViewDividerAttrHelper<T extends ListView & INightMode> extends DividerAttrHelper<T> {

    public ListViewDividerAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TypedArray array = theme.obtainStyledAttributes(new int[]{mAttr});
        Drawable rightBg = array.getDrawable(0);

        (mView).setDivider(rightBg);

        // Recycling returns the TypedArray to its pool, so it has to come after getDrawable; the
        // array cannot be read once recycled.
        array.recycle();
    }
}
