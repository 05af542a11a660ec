/*
 * A TextView whose background, text appearance, text color, hint color, text and four compound
 * drawables each follow a theme attribute through their own helper. Every constructor runs init,
 * which builds the nine helpers, registers them in one helper array and lets that array read the
 * XML attributes. Afterwards the set*Attr methods retarget single helpers, and setTheme passes a
 * new theme to the array. A bit mask marks attributes as stable, and an optional flag lowers alpha
 * while the view is disabled or pressed.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.R;
import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.DrawableBottomAttrHelper;
import com.wellatro.nightmode.helper.DrawableLeftAttrHelper;
import com.wellatro.nightmode.helper.DrawableRightAttrHelper;
import com.wellatro.nightmode.helper.DrawableTopAttrHelper;
import com.wellatro.nightmode.helper.TextAppearanceAttrHelper;
import com.wellatro.nightmode.helper.TextAttrHelper;
import com.wellatro.nightmode.helper.TextColorAttrHelper;
import com.wellatro.nightmode.helper.TextColorHintAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

/**
 * 自定义TextView
 * 拓展属性: use_state_alpha
 */
@SuppressLint("AppCompatCustomView")
public class YdTextView extends TextView implements INightMode {
    /**
     * setTheme reaches the helpers only through this array, so a helper that is not put here is
     * never touched by setTheme.
     */
    private final AttrHelperSparseArray<YdTextView> mAttrHelperArray = new AttrHelperSparseArray<>();
    private BackgroundAttrHelper<YdTextView> mBackgroundAttrHelper;
    private TextAppearanceAttrHelper<YdTextView> mTextAppearanceAttrHelper;
    private TextColorAttrHelper<YdTextView> mTextColorAttrHelper;

    private DrawableLeftAttrHelper<YdTextView> mDrawableLeftAttrHelper;
    private DrawableRightAttrHelper<YdTextView> mDrawableRightAttrHelper;
    private DrawableTopAttrHelper<YdTextView> mDrawableTopAttrHelper;
    private DrawableBottomAttrHelper<YdTextView> mDrawableBottomAttrHelper;

    private TextAttrHelper<YdTextView> mTextAttrHelper;
    private TextColorHintAttrHelper<YdTextView> mTextColorHintAttrHelper;
    /**
     * Bit set of stable attributes. addStableAttrs grows it, clearStableAttrs shrinks it and
     * isAttrStable tests it. It starts at 0, so nothing is stable at first.
     */
    private long mNightAttrMask;
    /**
     * init reads this once from use_state_alpha, defaulting to false. While it is false,
     * drawableStateChanged leaves alpha as it is.
     */
    private boolean useStateAlpha;

    public YdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YdTextView(Context context) {
        super(context);
        // With no AttributeSet, the helper array and use_state_alpha see no XML values, so the
        // flag keeps its false default.
        init(null);
    }

    public YdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mTextAppearanceAttrHelper = new TextAppearanceAttrHelper<>(this);
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mTextColorAttrHelper = new TextColorAttrHelper<>(this);

        mDrawableLeftAttrHelper = new DrawableLeftAttrHelper<>(this);
        mDrawableRightAttrHelper = new DrawableRightAttrHelper<>(this);
        mDrawableTopAttrHelper = new DrawableTopAttrHelper<>(this);
        mDrawableBottomAttrHelper = new DrawableBottomAttrHelper<>(this);

        mTextAttrHelper = new TextAttrHelper<>(this);
        mTextColorHintAttrHelper = new TextColorHintAttrHelper<>(this);

        // put returns the array itself, which lets the nine registrations chain into a single init
        // call that receives the context and the XML attributes.
        mAttrHelperArray
                .put(mTextAppearanceAttrHelper)
                .put(mBackgroundAttrHelper)
                .put(mTextColorAttrHelper)
                .put(mDrawableLeftAttrHelper)
                .put(mDrawableRightAttrHelper)
                .put(mDrawableTopAttrHelper)
                .put(mDrawableBottomAttrHelper)
                .put(mTextAttrHelper)
                .put(mTextColorHintAttrHelper)
                .init(getContext(), attrs);

        // The custom flag is read apart from the helpers. recycle hands the TypedArray back to the
        // framework, so it must come after getBoolean has read the value.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidgetStateAlpha, 0, 0);
        useStateAlpha = a.getBoolean(R.styleable.CustomWidgetStateAlpha_use_state_alpha, false);
        a.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        if (useStateAlpha) {
            // Only an enabled view that is not pressed gets full opacity. For example, a disabled
            // view, or an enabled one being pressed, gets 0.6. If this runs during the superclass
            // constructor, useStateAlpha is still false and alpha is left alone.
            final boolean enableStressAlpha = isEnabled() && !isPressed();
            setAlpha(enableStressAlpha ? 1.0f : 0.6f);
        }
    }


    /**
     * 设置背景属性
     */
    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        // Each set*Attr method points exactly one helper at a new theme attribute, leaving the
        // other helpers unchanged.
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    /**
     * 设置drawableLeft
     */
    public void setDrawableLeftAttr(@AttrRes int drawableLeftAttr) {
        mDrawableLeftAttrHelper.setAttr(drawableLeftAttr);
    }

    /**
     * 设置drawableRight
     */
    public void setDrawableRightAttr(@AttrRes int drawableRightAttr) {
        mDrawableRightAttrHelper.setAttr(drawableRightAttr);
    }

    /**
     * 设置drawableTop
     */
    public void setDrawableTopAttr(@AttrRes int drawableAttr) {
        mDrawableTopAttrHelper.setAttr(drawableAttr);
    }

    /**
     * 设置drawableBottom
     */
    public void setDrawableBottomAttr(@AttrRes int drawableAttr) {
        mDrawableBottomAttrHelper.setAttr(drawableAttr);
    }


    /**
     * 设置Text appearance
     */
    public void setTextAppearanceAttr(@AttrRes int textAppearanceAttr) {
        mTextAppearanceAttrHelper.setAttr(textAppearanceAttr);
    }

    /**
     * 设置Text Color
     */
    public void setTextColorAttr(@AttrRes int textColorAttr) {
        mTextColorAttrHelper.setAttr(textColorAttr);
    }

    public void setTextAttr(@AttrRes int textAttr) {
        mTextAttrHelper.setAttr(textAttr);
    }

    public void setTextColorHintAttr(@AttrRes int textAttr) {
        mTextColorHintAttrHelper.setAttr(textAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        // All theme work is delegated to the helper array; the view itself changes nothing here.
        mAttrHelperArray.applyAttrs(themeId);
    }


    public void addStableAttrs(long... attrs) {
        // New bits are ORed into the mask, so adding an attribute that is already present leaves
        // the mask unchanged.
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    public void clearStableAttrs(long... attrs) {
        // The complement of the given bits, ANDed with the mask, clears only those bits. For
        // example, mask 0b0111 with bits 0b0010 becomes 0b0101.
        mNightAttrMask = (~NightModeUtil.formAttrs(attrs)) & mNightAttrMask;
    }

    @Override
    public boolean isAttrStable(long attrId) {
        // Returns true if any bit of attrId is in the mask. For example, with mask 0b0110, attrId
        // 0b0100 gives true and attrId 0b1000 gives false.
        return (attrId & mNightAttrMask) != 0;
    }

}
