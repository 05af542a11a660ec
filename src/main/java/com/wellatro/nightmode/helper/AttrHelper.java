/*
 * Base for helpers that bind one view property to a theme attribute and read it again from a theme
 * on demand. A subclass names the property it handles, a type value the view is asked about, and
 * how to read and apply the value; applyAttr decides whether that apply step runs.
 */
package com.wellatro.nightmode.helper;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.RestrictTo;

import com.wellatro.nightmode.util.INightMode;

public abstract class AttrHelper<T extends View & INightMode> {

    public final T mView;
    /**
     * -1 means no attribute is bound yet; applyAttr does nothing until it changes.
     */
    public int mAttr = -1;

    public AttrHelper(T view) {
        mView = view;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void initAttr(@AttrRes int attr) {
        // Stores the attribute without the zero check that setAttr makes and without applying it.
        mAttr = attr;
    }

    /*
    Real method to set attr
     */
    public void setAttr(@AttrRes int attr) {
        // An id of 0 is rejected and leaves both the current binding and the view unchanged.
        if(!isAttrValid(attr)){
            return;
        }
        mAttr = attr;
        applyAttr(mView.getContext().getTheme());
    }

    public abstract void doApplyAttr(Resources.Theme theme);

    public abstract long attrType();

    @AttrRes
    public abstract int attrResId();

    public final void applyAttr(Resources.Theme theme) {
        // Skips when the view reports this helper's attrType as stable, so the view can keep this
        // property fixed across theme changes.
        if (mView != null && mAttr != -1 && !mView.isAttrStable(attrType())) {
            doApplyAttr(theme);
        }
    }

    public static boolean isAttrValid(@AttrRes int attr){
        return attr != 0;
    }

}
