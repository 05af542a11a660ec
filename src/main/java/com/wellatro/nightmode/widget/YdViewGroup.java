/*
 * An abstract ViewGroup base whose background follows a theme attribute through one helper kept in
 * a helper array. setTheme forwards new themes to the array, and isAttrStable checks a bit mask.
 * Subclasses still have to supply onLayout, which ViewGroup leaves abstract.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

/**
 * 自定义ViewGroup
 * 拓展属性：android:background
 */
public abstract class YdViewGroup extends ViewGroup implements INightMode {
    public final AttrHelperSparseArray<YdViewGroup> mAttrHelperArray = new AttrHelperSparseArray<>();
    public BackgroundAttrHelper<YdViewGroup> mBackgroundAttrHelper;
    /**
     * Starts at 0 and has no mutator here, so nothing is stable unless this public field is
     * assigned.
     */
    public long mNightAttrMask = 0;

    public YdViewGroup(Context context) {
        super(context);
        // Unlike the two-argument form, this constructor calls super directly instead of chaining,
        // then runs init with no XML attributes.
        init(null);
    }

    public YdViewGroup(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, meaning no default style attribute is applied.
        this(context, attrs, 0);
    }

    public YdViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mAttrHelperArray
                .put(mBackgroundAttrHelper)
                .init(getContext(), attrs);
    }

    /**
     * 设置背景属性
     */
    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        // Returns true if any bit of attrId is set in the mask.
        return (attrId & mNightAttrMask) != 0;
    }
}
