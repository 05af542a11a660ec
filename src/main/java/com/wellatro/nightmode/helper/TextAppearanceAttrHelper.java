/*
 * Binds a TextView's text appearance to a theme attribute; the attribute must resolve to a style,
 * whose id is then applied through TextViewCompat.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.wellatro.nightmode.util.INightMode;

public class TextAppearanceAttrHelper<T extends TextView & INightMode> extends AttrHelper<T> {

    public TextAppearanceAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // Reads the style resource id; the default 0 is returned when the attribute is missing or
        // is not a resource reference.
        int resId = a.getResourceId(0, 0);
        TextViewCompat.setTextAppearance(mView, resId);
        a.recycle();
    }

    @Override
    public int attrResId() {
        return android.R.attr.textAppearance;
    }

    @Override
    public long attrType() {
        // 4 is 1 << 2, a single bit distinct from the other helpers' type values.
        return 4L;
    }
}
