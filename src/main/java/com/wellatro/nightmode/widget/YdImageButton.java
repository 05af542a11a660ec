/*
 * ImageButton whose image source follows the theme through one attribute helper in an
 * AttrHelperSparseArray, applied on each setTheme call. It can dim itself on state changes when
 * use_state_alpha is set. addStableAttrs and clearStableAttrs edit the bit mask that isAttrStable
 * reads.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.R;
import com.wellatro.nightmode.helper.SrcAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

@SuppressLint("AppCompatCustomView")
public class YdImageButton extends ImageButton implements INightMode {

    public SrcAttrHelper<YdImageButton> mSrcAttrHelper;

    public final AttrHelperSparseArray<YdImageButton> mAttrHelperArray = new AttrHelperSparseArray<>();
    /**
     * False while the superclass constructor runs, so drawableStateChanged leaves alpha alone
     * until init reads the attribute.
     */
    public boolean useStateAlpha;

    public YdImageButton(Context context) {
        super(context);
        init(null);
    }

    public YdImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YdImageButton(Context context, AttributeSet attrs) {
        // Falls back to the platform image button style; init runs once in the three-argument
        // constructor.
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public long mNightAttrMask = 0;

    public final void init(AttributeSet attrs) {
        mSrcAttrHelper = new SrcAttrHelper<>(this);
        mAttrHelperArray.put(mSrcAttrHelper).init(getContext(), attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidgetStateAlpha, 0, 0);
        useStateAlpha = ta.getBoolean(R.styleable.CustomWidgetStateAlpha_use_state_alpha, false);
        ta.recycle();
    }

    public void setSrcAttr(@AttrRes int id) {
        mSrcAttrHelper.setAttr(id);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Enabled and released gives alpha 1.0; pressed or disabled gives 0.6.
        if (useStateAlpha)
        setAlpha(isEnabled() && !isPressed() ? 1.0f : 0.6f);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mAttrHelperArray.applyAttrs(theme);
    }

    public void addStableAttrs(long... attrs) {
        // ORs in the formed bits; bits set earlier stay set.
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    public void clearStableAttrs(long... attrs) {
        // Clears only the formed bits; a mask of 0b0101 with 0b0100 cleared leaves 0b0001.
        mNightAttrMask &= ~NightModeUtil.formAttrs(attrs);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        return (attrId & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
