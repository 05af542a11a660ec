/*
 * Binds a TextView's hint color to a theme attribute; it is read as a single color, so any
 * per-state variation is not kept.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.wellatro.nightmode.util.INightMode;

public class TextColorHintAttrHelper<T extends TextView & INightMode> extends AttrHelper<T> {

    public TextColorHintAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // The default 0 means a missing attribute gives a hint color with alpha 0, which is fully
        // transparent.
        int color = a.getColor(0, 0);
        mView.setHintTextColor(color);
        a.recycle();
    }

    @Override
    public int attrResId() {
        return android.R.attr.textColorHint;
    }

    @Override
    public long attrType() {
        // 4096 is 1 << 12, a single bit distinct from the other helpers' type values.
        return 4096L;
    }
}
