/*
 * CheckBox whose background follows the theme through one attribute helper held in an
 * AttrHelperSparseArray. init registers the helper and reads the XML attributes, and setTheme
 * hands each new theme to the array to apply. isAttrStable tests ids against mNightAttrMask.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

@SuppressLint("AppCompatCustomView")
public class YdCheckedBox extends CheckBox implements INightMode {

    public BackgroundAttrHelper<YdCheckedBox> mBackgroundAttrHelper;

    public final AttrHelperSparseArray<YdCheckedBox> mAttrHelperArray = new AttrHelperSparseArray<>();

    public YdCheckedBox(Context context) {
        super(context);
        init(null);
    }

    public YdCheckedBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both XML constructors end here, so init runs once per instance, after the superclass is
        // built.
        init(attrs);
    }

    public YdCheckedBox(Context context, AttributeSet attrs) {
        // Delegates with the platform checkbox style attribute, as CheckBox itself does.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    /**
     * Never changed here from 0, so isAttrStable answers false for every id unless the public
     * field is set.
     */
    public long mNightAttrMask = 0;

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mAttrHelperArray.put(mBackgroundAttrHelper).init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int id) {
        mBackgroundAttrHelper.setAttr(id);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mAttrHelperArray.applyAttrs(theme);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        // True only when attrId and the mask share at least one bit, e.g. mask 0b0011 with attrId
        // 0b0001.
        return (attrId & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }

}
