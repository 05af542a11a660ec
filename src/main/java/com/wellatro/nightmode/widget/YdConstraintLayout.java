/*
 * ConstraintLayout whose background follows the theme through one attribute helper in an
 * AttrHelperSparseArray, applied on each setTheme call. addStableAttrs and clearStableAttrs set
 * and clear bits in mNightAttrMask, which isAttrStable reads. It also forwards system window
 * insets to an optional listener before normal handling.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.nightmode.fitsystemwindow.IFitSystemWindows;
import com.wellatro.nightmode.fitsystemwindow.OnFitSystemWindowsListener;
import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

public class YdConstraintLayout extends ConstraintLayout implements INightMode, IFitSystemWindows {


    private BackgroundAttrHelper<YdConstraintLayout> mBackgroundAttrHelper;

    private final AttrHelperSparseArray<YdConstraintLayout> mAttrHelperArray = new AttrHelperSparseArray<>();

    public YdConstraintLayout(Context context) {
        // Both shorter constructors chain into the three-argument one, with null attributes and
        // default style 0, so init runs exactly once.
        this(context, null);
    }

    public YdConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private long mNightAttrMask = 0;

    private void init(AttributeSet attrs) {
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

    public void addStableAttrs(long... attrs) {
        // ORs in the mask built by formAttrs, so adding an id whose bits are already set leaves
        // the mask unchanged.
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    public void clearStableAttrs(long... attrs) {
        // Clears only the formed bits; if formAttrs yields 0b0010, a mask of 0b0110 becomes
        // 0b0100.
        mNightAttrMask &= ~NightModeUtil.formAttrs(attrs);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        return (attrId & mNightAttrMask) != 0;
    }

    private OnFitSystemWindowsListener fitSystemWindowsListener;

    @Override
    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener l) {
        fitSystemWindowsListener = l;
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (fitSystemWindowsListener != null) {
            // The listener sees the insets before the superclass handles them; the return value
            // still comes from super.
            fitSystemWindowsListener.onFitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public View getView() {
        return this;
    }

}
