/*
 * Binds a TextView's text color to a theme attribute; it is read as a ColorStateList, so per-state
 * colors such as pressed or disabled are kept.
 */
package com.wellatro.nightmode.helper;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.wellatro.nightmode.util.INightMode;

public class TextColorAttrHelper<T extends TextView & INightMode> extends AttrHelper<T> {

    public TextColorAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // A plain color value comes back as a single-color list that is used for every state.
        ColorStateList color = a.getColorStateList(0);
        mView.setTextColor(color);
        a.recycle();
    }

    @Override
    public int attrResId() {
        return android.R.attr.textColor;
    }

    @Override
    public long attrType() {
        // 2 is 1 << 1, a single bit distinct from the other helpers' type values.
        return 2L;
    }
}
