/*
 * Binds an ImageView's image to a theme attribute; each apply resolves mAttr in the given theme
 * and sets the result with setImageDrawable.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.wellatro.nightmode.util.INightMode;

public class SrcAttrHelper<T extends ImageView & INightMode> extends AttrHelper<T> {

    public SrcAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // This is null when the theme lacks the attribute, so the image is replaced with null.
        Drawable drawable = a.getDrawable(0);
        mView.setImageDrawable(drawable);
        a.recycle();
    }

    @Override
    public int attrResId() {
        return android.R.attr.src;
    }

    @Override
    public long attrType() {
        // 512 is 1 << 9, a single bit distinct from the other helpers' type values.
        return 512L;
    }
}
