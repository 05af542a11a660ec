/*
 * Binds a TextView's bottom compound drawable to a theme attribute and leaves the left, top and
 * right drawables as they are.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellatro.nightmode.util.INightMode;

public class DrawableBottomAttrHelper<T extends TextView & INightMode> extends AttrHelper<T> {

    public DrawableBottomAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TextView v = (TextView) mView;
        // getCompoundDrawables returns left, top, right and bottom in that order, so indices 0 to
        // 2 are the three sides kept.
        Drawable[] drawables = v.getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];

        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // This is null when the theme lacks the attribute, which removes the bottom drawable.
        Drawable bottom = a.getDrawable(0);
        a.recycle();

        // All four sides are set together, and each drawable gets bounds from its own intrinsic
        // size.
        v.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public int attrResId() {
        return android.R.attr.drawableBottom;
    }

    @Override
    public long attrType() {
        // 16384 is 1 << 14, a single bit distinct from the other helpers' type values.
        return 16384L;
    }

}
