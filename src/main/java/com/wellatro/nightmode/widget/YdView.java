/*
 * A plain View whose background follows a theme attribute through one helper kept in a helper
 * array. setTheme forwards each new theme to that array, and isAttrStable checks a bit mask.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

/**
 * 自定义View
 * 拓展属性: android:background
 */

public class YdView extends View implements INightMode {
    public final AttrHelperSparseArray<YdView> mAttrHelperArray = new AttrHelperSparseArray<>();
    public BackgroundAttrHelper<YdView> mBackgroundAttrHelper;
    /**
     * Starts at 0 and has no mutator here, so isAttrStable returns false until this public field
     * is assigned.
     */
    public long mNightAttrMask = 0;

    public YdView(Context context) {
        // Chains to the three-argument constructor, so init runs exactly once, with null attrs and
        // defStyleAttr 0.
        this(context, null);
    }

    public YdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The only theme work here is forwarding the theme to the helper array.
        mAttrHelperArray.applyAttrs(themeId);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        return (attrId & mNightAttrMask) != 0;
    }
}
