/*
 * A ToggleButton whose text appearance and background follow theme attributes through two helpers
 * kept in one helper array, which setTheme passes each new theme to. No method here changes the
 * stability mask, so isAttrStable depends only on what is written to that public field.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.TextAppearanceAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

/**
 * 自定义ToggleButton
 */
public class YdToggleButton extends ToggleButton implements INightMode {
    public final AttrHelperSparseArray<YdToggleButton> mAttrHelperArray = new AttrHelperSparseArray<>();
    public BackgroundAttrHelper<YdToggleButton> mBackgroundAttrHelper;
    public TextAppearanceAttrHelper<YdToggleButton> mTextAppearanceAttrHelper;
    /**
     * Starts at 0, so isAttrStable returns false for every attrId until this public field is
     * assigned.
     */
    public long mNightAttrMask = 0L;

    /**
     * There is no single-argument constructor, so this class cannot be built from a Context alone.
     */
    public YdToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        mTextAppearanceAttrHelper = new TextAppearanceAttrHelper<>(this);
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);

        // Both helpers are registered before init, so the array holds both when it reads the XML
        // attributes.
        mAttrHelperArray
                .put(mTextAppearanceAttrHelper)
                .put(mBackgroundAttrHelper)
                .init(getContext(), attrs);
    }

    /**
     * 设置Text appearance
     */
    public void setTextAppearanceAttr(@AttrRes int textAppearanceAttr) {
        mTextAppearanceAttrHelper.setAttr(textAppearanceAttr);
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
        // The only theme work here is the helper array's applyAttrs.
        mAttrHelperArray.applyAttrs(themeId);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        return (attrId & mNightAttrMask) != 0;
    }
}
