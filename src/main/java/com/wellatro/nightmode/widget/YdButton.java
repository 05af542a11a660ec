/*
 * Button whose background and text color are driven by two attribute helpers kept in one
 * AttrHelperSparseArray. init registers the helpers and reads the XML attributes, and each
 * setTheme call asks the array to apply attributes from the given theme. It also dims itself on
 * state changes when use_state_alpha is set.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.R;
import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.TextColorAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

@SuppressLint("AppCompatCustomView")
public class YdButton extends Button implements INightMode {

    public BackgroundAttrHelper<YdButton> mBackgroundAttrHelper;
    public TextColorAttrHelper<YdButton> mTextColorAttrHelper;

    public final AttrHelperSparseArray<YdButton> mAttrHelperArray = new AttrHelperSparseArray<>();
    /**
     * Stays false while the superclass constructor runs, so drawableStateChanged changes no alpha
     * until init has read the attribute.
     */
    public boolean useStateAlpha;

    public YdButton(Context context) {
        super(context);
        init(null);
    }

    public YdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Starts at 0 and nothing here sets it, so isAttrStable returns false for any id until this
     * public field is assigned.
     */
    public long mNightAttrMask = 0;

    /**
     * Every constructor calls this once, right after super, so the helpers exist before
     * setBackgroundAttr, setTextColorAttr or setTheme reach them.
     */
    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mTextColorAttrHelper = new TextColorAttrHelper<>(this);
        mAttrHelperArray.put(mBackgroundAttrHelper)
                .put(mTextColorAttrHelper)
                .init(getContext(), attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidgetStateAlpha, 0, 0);
        useStateAlpha = ta.getBoolean(R.styleable.CustomWidgetStateAlpha_use_state_alpha, false);
        ta.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Enabled and released gives 1.0; pressed or disabled gives 0.6.
        if (useStateAlpha)
        setAlpha(isEnabled() && !isPressed() ? 1.0f : 0.6f);
    }

    public void setBackgroundAttr(@AttrRes int id) {
        mBackgroundAttrHelper.setAttr(id);
    }

    public void setTextColorAttr(@AttrRes int id) {
        mTextColorAttrHelper.setAttr(id);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        mAttrHelperArray.applyAttrs(theme);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        // Mask 0b0110 with attrId 0b0100 shares a bit and gives true; attrId 0b1000 gives false.
        return (attrId & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
