/*
 * Wraps RadioGroup with a single background helper kept in an AttrHelperSparseArray. The helper is
 * seeded from XML in init and reapplied by setTheme when the theme changes.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

public class YdRadioGroup extends RadioGroup implements INightMode {

    public BackgroundAttrHelper<YdRadioGroup> mBackgroundAttrHelper;

    /**
     * No method here writes this mask, so isAttrStable stays false unless outside code sets the
     * public field.
     */
    public long mNightAttrMask;

    public final AttrHelperSparseArray<YdRadioGroup> mAttrHelperArray = new AttrHelperSparseArray<>();

    public YdRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdRadioGroup(Context context) {
        // RadioGroup has only these two constructors to chain through, so init runs once on each
        // path.
        this(context, null);
    }

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<YdRadioGroup>(this);
        mAttrHelperArray.put(mBackgroundAttrHelper).init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    @Override
    public boolean isAttrStable(long nightAttrMask) {
        // True when the query shares any bit with the mask, for example a query of 8 against a
        // mask of 8.
        return (nightAttrMask & mNightAttrMask) != 0;
    }


    @Override
    public View getView() {
        return this;
    }

}
