/*
 * Wraps ScrollView with a single background helper in an AttrHelperSparseArray. init seeds the
 * helper from the XML attributes, setBackgroundAttr changes its attribute, and setTheme reapplies
 * it for a new theme.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

public class YdScrollView extends ScrollView implements INightMode {

    public final AttrHelperSparseArray<YdScrollView> mAttrHelperArray = new AttrHelperSparseArray<>();
    public BackgroundAttrHelper<YdScrollView> mBackgroundAttrHelper;
    /**
     * Nothing here changes this mask, so with its default of 0, isAttrStable returns false for
     * every query.
     */
    public long mNightAttrMask = 0;

    public YdScrollView(Context context) {
        super(context);
        // Passes no attributes, so the helper is initialised from null.
        init(null);
    }

    public YdScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public YdScrollView(Context context, AttributeSet attrs) {
        // Supplies the platform scroll view style so that the usual ScrollView defaults still
        // apply when the view is inflated.
        this(context, attrs, android.R.attr.scrollViewStyle);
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

    @Override
    public boolean isAttrStable(long nightAttrMask) {
        return (nightAttrMask & mNightAttrMask) != 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
