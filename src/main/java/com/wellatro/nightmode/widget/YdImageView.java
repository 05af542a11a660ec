/*
 * ImageView whose image source and background come from two attribute helpers in one
 * AttrHelperSparseArray. init registers both and reads the XML attributes, and setTheme asks the
 * array to apply each new theme. It dims itself on state changes when use_state_alpha is set.
 * addStableAttrs and clearStableAttrs edit the mask that isAttrStable tests.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.R;
import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.SrcAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

@SuppressLint("AppCompatCustomView")
public class YdImageView extends ImageView implements INightMode {

    public SrcAttrHelper<YdImageView> mSrcAttrHelper;
    public BackgroundAttrHelper<YdImageView> mBackgroundAttrHelper;

    public final AttrHelperSparseArray<YdImageView> mAttrHelperArray = new AttrHelperSparseArray<>();
    /**
     * Still false during the superclass constructor, so any drawableStateChanged call made then
     * changes no alpha.
     */
    public boolean useStateAlpha;

    public YdImageView(Context context) {
        super(context);
        init(null);
    }

    public YdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Starts at 0, so isAttrStable is false for every id until addStableAttrs sets bits.
     */
    public long mNightAttrMask = 0;

    public final void init(AttributeSet attrs) {
        mSrcAttrHelper = new SrcAttrHelper<>(this);
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mAttrHelperArray
                .put(mSrcAttrHelper)
                .put(mBackgroundAttrHelper)
                .init(getContext(), attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidgetStateAlpha, 0, 0);
        useStateAlpha = ta.getBoolean(R.styleable.CustomWidgetStateAlpha_use_state_alpha, false);
        ta.recycle();
    }

    public void setSrcAttr(@AttrRes int id) {
        mSrcAttrHelper.setAttr(id);
    }

    public void setBackgroundAttr(@AttrRes int id) {
        mBackgroundAttrHelper.setAttr(id);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (useStateAlpha)
            setAlpha(isEnabled() && !isPressed() ? 1.0f : 0.6f);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mAttrHelperArray.applyAttrs(theme);
    }

    public void addStableAttrs(long... attrs) {
        // OR keeps bits already set, so adding an id twice changes nothing.
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    public void clearStableAttrs(long... attrs) {
        // Clears just the formed bits; a mask of 0b1100 with 0b0100 cleared leaves 0b1000.
        mNightAttrMask &= ~NightModeUtil.formAttrs(attrs);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        // True when any bit is shared, e.g. mask 0b1000 with attrId 0b1000; attrId 0b0010 gives
        // false.
        return (attrId & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
