/*
 * Wraps LinearLayout so its background and divider can be re-resolved from a theme. Both helpers
 * are built in init, registered in one AttrHelperSparseArray and seeded from the XML attributes,
 * and setTheme later hands each new theme to that array. A bit mask marks attributes as stable so
 * that theme code can query isAttrStable. Window-inset callbacks are also passed to an optional
 * listener before the default handling runs.
 */
package com.wellatro.nightmode.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.fitsystemwindow.IFitSystemWindows;
import com.wellatro.nightmode.fitsystemwindow.OnFitSystemWindowsListener;
import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.divider.LinearLayoutDividerAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

public class YdLinearLayout extends LinearLayout implements INightMode, IFitSystemWindows {

    /**
     * Holds both helpers so a single applyAttrs call in setTheme reaches each of them.
     */
    private final AttrHelperSparseArray<YdLinearLayout> mAttrHelperArray = new AttrHelperSparseArray<>();
    private BackgroundAttrHelper<YdLinearLayout> mBackgroundAttrHelper;
    private LinearLayoutDividerAttrHelper<YdLinearLayout> mDividerAttrHelper;
    private OnFitSystemWindowsListener fitSystemWindowsListener;

    /**
     * Bits of attributes that isAttrStable reports as stable; the default is zero, so every query
     * is false until addStableAttrs sets bits.
     */
    private long mNightAttrMask;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public YdLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor ends in one of the two super-calling constructors, and each of those
        // calls init once.
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YdLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public YdLinearLayout(android.content.Context context) {
        this(context, null);
    }

    public YdLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mDividerAttrHelper = new LinearLayoutDividerAttrHelper<>(this);
        // put returns the array, so the helpers are chained in and then initialised together from
        // attrs; attrs is null when the view is built from code.
        mAttrHelperArray.put(mBackgroundAttrHelper).put(mDividerAttrHelper).init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        // Delegates to the background helper; every constructor runs init first, so the helper is
        // never null here.
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    public void setDividerAttr(@AttrRes int dividerAttr) {
        mDividerAttrHelper.setAttr(dividerAttr);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    public void addStableAttrs(long... attrs) {
        // ORs in the mask built by NightModeUtil.formAttrs, so repeated or duplicate calls leave
        // bits that are already set unchanged.
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    public void clearStableAttrs(long... attrs) {
        // Clears only the bits in the given mask; bits that are not passed stay set.
        mNightAttrMask &= ~NightModeUtil.formAttrs(attrs);
    }

    @Override
    public boolean isAttrStable(long nightAttrMask) {
        // True when any bit overlaps: with a mask of 4 and a query of 4|32, the AND is 4, so the
        // attribute counts as stable.
        return (nightAttrMask & mNightAttrMask) != 0;
    }

    @Override
    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {
        this.fitSystemWindowsListener = listener;
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (fitSystemWindowsListener != null) {
            // The listener sees the insets before the superclass applies them, and the return
            // value stays the superclass's.
            fitSystemWindowsListener.onFitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public View getView() {
        return this;
    }
}
