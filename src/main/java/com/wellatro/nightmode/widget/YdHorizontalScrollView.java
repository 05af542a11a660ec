/*
 * HorizontalScrollView whose background follows the theme through one attribute helper in an
 * AttrHelperSparseArray. init registers the helper and reads the XML attributes, and setTheme
 * hands each new theme to the array.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

public class YdHorizontalScrollView extends HorizontalScrollView implements INightMode {

    public BackgroundAttrHelper<YdHorizontalScrollView> mBackgroundAttrHelper;

    public final AttrHelperSparseArray<YdHorizontalScrollView> mAttrHelperArray = new AttrHelperSparseArray<>();

    public YdHorizontalScrollView(Context context) {
        super(context);
        init(null);
    }

    public YdHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YdHorizontalScrollView(Context context, AttributeSet attrs) {
        // Uses the platform horizontal scroll view style as the default; init runs in the
        // three-argument constructor.
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    /**
     * Nothing here changes it from 0, so isAttrStable is false for all ids unless this public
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
        // True when attrId and the mask share any bit, e.g. mask 0b0100 with attrId 0b0100.
        return (attrId & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
