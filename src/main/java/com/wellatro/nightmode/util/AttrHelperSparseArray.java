package com.wellatro.nightmode.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.wellatro.nightmode.helper.AttrHelper;

/**
 * The attribute helpers of one view, keyed by the view attribute each one handles.
 */
public class AttrHelperSparseArray<T extends View & INightMode> {
    private final SparseArray<AttrHelper<T>> mHelpers = new SparseArray<>();

    public AttrHelperSparseArray<T> put(AttrHelper<T> helper) {
        mHelpers.put(helper.attrResId(), helper);
        return this;
    }

    /**
     * Gives each helper the theme attribute that the layout set for its view attribute, if any.
     */
    public AttrHelperSparseArray<T> init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return this;
        }
        for (int i = 0; i < mHelpers.size(); i++) {
            AttrHelper<T> helper = mHelpers.valueAt(i);
            int attr = ViewAttributeUtil.getAttributeValue(context, attrs, helper.attrResId());
            if (attr != -1) {
                helper.initAttr(attr);
            }
        }
        return this;
    }

    public void applyAttrs(Resources.Theme theme) {
        for (int i = 0; i < mHelpers.size(); i++) {
            mHelpers.valueAt(i).applyAttr(theme);
        }
    }
}
