/*
 * Binds a TextView's top compound drawable to a theme attribute and leaves the left, right and
 * bottom drawables as they are.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellatro.nightmode.util.INightMode;

public class DrawableTopAttrHelper<T extends TextView & INightMode> extends AttrHelper<T> {

    public DrawableTopAttrHelper(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        TextView v = (TextView) mView;
        // getCompoundDrawables returns left, top, right and bottom in that order, so indices 0, 2
        // and 3 are the three sides kept.
        Drawable[] drawables = v.getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];

        TypedArray a = theme.obtainStyledAttributes(new int[]{mAttr});
        // This is null when the theme lacks the attribute, which removes the top drawable.
        Drawable top = a.getDrawable(0);
        a.recycle();

        // All four sides are set together, and each drawable gets bounds from its own intrinsic
        // size.
        v.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public int attrResId() {
        return android.R.attr.drawableTop;
    }

    @Override
    public long attrType() {
        // 8192 is 1 << 13, a single bit distinct from the other helpers' type values.
        return 8192L;
    }

}
