/*
 * Base for helpers that restyle a view's divider: it fixes the theme attribute to android:divider
 * and reports type flag 16, leaving drawable application to subclasses.
 */
package com.wellatro.nightmode.helper.divider;

import android.view.View;

import com.wellatro.nightmode.helper.AttrHelper;
import com.wellatro.nightmode.util.INightMode;

public abstract class DividerAttrHelper<T extends View & INightMode> extends AttrHelper<T> {


    public DividerAttrHelper(T view) {

        super(view);
    }


    @Override
    public int attrResId() {
        return android.R.attr.divider;
    }

    @Override
    public long attrType() {
        return 16L;
    }
}
