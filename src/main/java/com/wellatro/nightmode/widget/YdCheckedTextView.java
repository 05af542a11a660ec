/*
 * CheckedTextView whose background and text color come from two attribute helpers in one
 * AttrHelperSparseArray. init registers both and reads the XML attributes, and setTheme passes
 * each new theme to the array to apply.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.TextColorAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

@SuppressLint("AppCompatCustomView")
public class YdCheckedTextView extends CheckedTextView implements INightMode {

    public BackgroundAttrHelper<YdCheckedTextView> mBackgroundAttrHelper;
    public TextColorAttrHelper<YdCheckedTextView> mTextColorAttrHelper;

    public final AttrHelperSparseArray<YdCheckedTextView> mAttrHelperArray = new AttrHelperSparseArray<>();

    public YdCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YdCheckedTextView(Context context) {
        // Goes through the two-argument constructor with null attributes, so init still runs once
        // and the helpers exist before any setter.
        this(context, null);
    }

    public void setBackgroundAttr(@AttrRes int attrId) {
        mBackgroundAttrHelper.setAttr(attrId);
    }

    public void setTextColorAttr(@AttrRes int attrId) {
        mTextColorAttrHelper.setAttr(attrId);
    }

    /**
     * Starts at 0 and this class never sets it, so isAttrStable is false for all ids until the
     * public field is assigned.
     */
    public long mNightAttrMask = 0;

    /**
     * Must run before setBackgroundAttr, setTextColorAttr or setTheme, since those call into the
     * helpers it creates and registers.
     */
    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mTextColorAttrHelper = new TextColorAttrHelper<>(this);
        mAttrHelperArray
                .put(mBackgroundAttrHelper)
                .put(mTextColorAttrHelper)
                .init(getContext(), attrs);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mAttrHelperArray.applyAttrs(theme);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        // Mask 0b0011 with attrId 0b0010 gives true; attrId 0b0100 gives false.
        return (attrId & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
