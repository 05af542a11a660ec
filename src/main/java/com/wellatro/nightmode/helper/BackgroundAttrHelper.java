/*
 * Binds a view's background to a theme attribute; each apply resolves mAttr in the given theme and
 * installs the result as the background.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.wellatro.nightmode.util.INightMode;

public class BackgroundAttrHelper<T extends View & INightMode> extends AttrHelper<T> {

    public BackgroundAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        // A one-entry array, so index 0 below is mAttr's value. If the theme does not define it,
        // the drawable is null and the background is cleared.
        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        Drawable drawable = a.getDrawable(0);
        ViewCompat.setBackground(mView, drawable);
        a.recycle();
    }

    @Override
    public int attrResId() {
        return android.R.attr.background;
    }

    @Override
    public long attrType() {
        // The value the view's isAttrStable is asked about before each apply.
        return 1L;
    }
}
