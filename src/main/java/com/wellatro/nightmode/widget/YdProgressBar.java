/*
 * Wraps ProgressBar so its background and progress drawable are resolved through two helpers held
 * in one AttrHelperSparseArray. init seeds them from the XML attributes, and each setter changes
 * the attribute of a single helper. setTheme reapplies both helpers for a new theme.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.progressdrawable.ProgressDrawableAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

public class YdProgressBar extends ProgressBar implements INightMode {

    public BackgroundAttrHelper<YdProgressBar> mBackgroundAttrHelper;
    public ProgressDrawableAttrHelper<YdProgressBar> mProgressDrawableAttrHelper;

    public final AttrHelperSparseArray<YdProgressBar> mAttrHelperArray = new AttrHelperSparseArray<>();
    /**
     * Never set by this class; with the default 0, isAttrStable returns false for any query.
     */
    public long mNightAttrMask = 0;

    public YdProgressBar(android.content.Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public YdProgressBar(Context context) {
        this(context, null);
    }

    public YdProgressBar(Context context, AttributeSet attrs) {
        // Chains with defStyle 0, so the three-argument constructor, and with it init, handles
        // every path.
        this(context, attrs, 0);
    }

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mProgressDrawableAttrHelper = new ProgressDrawableAttrHelper<>(this);
        // attrs is null when the view is created from code, and the helpers receive that null as
        // it is.
        mAttrHelperArray.put(mBackgroundAttrHelper).put(mProgressDrawableAttrHelper).init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    public void setProgressDrawableAttr(@AttrRes int progressDrawableAttr) {
        mProgressDrawableAttrHelper.setAttr(progressDrawableAttr);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    @Override
    public boolean isAttrStable(long nightAttrMask) {
        // Any shared bit makes the result true; a query of 0 always yields false.
        return (nightAttrMask & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
