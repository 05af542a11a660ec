/*
 * An androidx Toolbar whose navigation icon follows a theme attribute through a single helper kept
 * in a helper array; setTheme passes each new theme to that array. addStableAttrs marks attributes
 * as stable, and isAttrStable tests them against the accumulated bit mask.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.appcompat.widget.Toolbar;

import com.wellatro.nightmode.helper.NavigationIconAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;
import com.wellatro.nightmode.util.NightModeUtil;

public class YdToolbar extends Toolbar implements INightMode {
    public final AttrHelperSparseArray<YdToolbar> mAttrHelperArray = new AttrHelperSparseArray<>();
    public NavigationIconAttrHelper<YdToolbar> mNavigationIconAttrHelper;
    public long mNightAttrMask = 0L;

    public YdToolbar(Context context) {
        super(context);
        // With null attrs, the helper array's init receives no XML values.
        init(null);
    }

    public YdToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YdToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    public final void init(AttributeSet attrs) {
        mNavigationIconAttrHelper = new NavigationIconAttrHelper<>(this);
        // put returns the array, so the registration and init chain into one statement.
        mAttrHelperArray.put(mNavigationIconAttrHelper)
                .init(getContext(), attrs);
    }

    public void setNavigationIconAttr(@AttrRes int navigationIconAttr) {
        mNavigationIconAttrHelper.setAttr(navigationIconAttr);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        mAttrHelperArray.applyAttrs(themeId);
    }

    @Override
    public View getView() {
        return this;
    }

    public void addStableAttrs(long... attrs) {
        // Bits are only ever ORed in; no method here removes them once set.
        mNightAttrMask |= NightModeUtil.formAttrs(attrs);
    }

    @Override
    public boolean isAttrStable(long attrId) {
        // Returns true when any bit of attrId overlaps the mask. For example, mask 0b0011 and
        // attrId 0b0010 gives true.
        return (attrId & mNightAttrMask) != 0;
    }
}
