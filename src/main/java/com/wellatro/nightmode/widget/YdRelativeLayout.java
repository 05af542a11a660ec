/*
 * Wraps RelativeLayout with one background helper that is seeded from XML in init and reapplied
 * from a new theme in setTheme. Stable attributes accumulate in a bit mask that isAttrStable
 * tests. Window-inset callbacks are passed to an optional listener before the default handling
 * runs.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.fitsystemwindow.IFitSystemWindows;
import com.wellatro.nightmode.fitsystemwindow.OnFitSystemWindowsListener;
import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

public class YdRelativeLayout extends RelativeLayout implements INightMode, IFitSystemWindows {

    public final AttrHelperSparseArray<YdRelativeLayout> mAttrHelperArray = new AttrHelperSparseArray<>();
    public BackgroundAttrHelper<YdRelativeLayout> mBackgroundAttrHelper;
    /**
     * Null until setOnFitSystemWindowsListener is called; a later call replaces the previous
     * listener, and passing null removes it.
     */
    public OnFitSystemWindowsListener fitSystemWindowsListener;
    /**
     * Bits are only ever added here, so once set they stay until outside code changes the public
     * field.
     */
    public long mNightAttrMask = 0;

    public YdRelativeLayout(Context context) {
        super(context);
        // Goes straight to the one-argument super, so no attributes reach the helper and it starts
        // from null.
        init(null);
    }

    public YdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YdRelativeLayout(Context context, AttributeSet attrs) {
        // Chains with defStyleAttr 0, so the three-argument constructor runs init for inflated
        // views.
        this(context, attrs, 0);
    }

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mAttrHelperArray.put(mBackgroundAttrHelper).init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    public void addStableAttrs(long... attrs) {
        // Bitwise OR keeps existing bits, so duplicate or repeated attributes change nothing.
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    @Override
    public boolean isAttrStable(long nightAttrMask) {
        return (nightAttrMask & mNightAttrMask) != 0;
    }

    @Override
    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {
        this.fitSystemWindowsListener = listener;
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (fitSystemWindowsListener != null) {
            // Called before super so the listener sees the insets first; the result is always the
            // superclass's.
            fitSystemWindowsListener.onFitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public View getView() {
        return this;
    }
}
