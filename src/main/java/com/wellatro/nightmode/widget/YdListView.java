/*
 * Wraps ListView so its background and divider can be re-applied from a new theme through two
 * helpers registered in one AttrHelperSparseArray. Both paths that change the divider save the
 * current divider height first. They write it back afterward, unless bit 32L is set in
 * mNightAttrMask.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.helper.BackgroundAttrHelper;
import com.wellatro.nightmode.helper.divider.ListViewDividerAttrHelper;
import com.wellatro.nightmode.util.AttrHelperSparseArray;
import com.wellatro.nightmode.util.INightMode;

public class YdListView extends ListView implements INightMode {

    public BackgroundAttrHelper<YdListView> mBackgroundAttrHelper;
    public ListViewDividerAttrHelper<YdListView> mDividerAttrHelper;
    /**
     * Scratch copy of the divider height, taken just before a helper may replace the divider and
     * read back right after.
     */
    public int divider_height = 0;
    public final AttrHelperSparseArray<YdListView> mAttrHelperArray = new AttrHelperSparseArray<>();
    /**
     * Public and never changed by this class, so it stays 0 and isAttrStable stays false unless
     * outside code sets it.
     */
    public long mNightAttrMask = 0;

    public YdListView(Context context) {
        super(context);
        init(null);
    }

    public YdListView(Context context, AttributeSet attrs) {
        // Passes the platform list view style as the default so that themed ListView styling still
        // applies.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public YdListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        mBackgroundAttrHelper = new BackgroundAttrHelper<>(this);
        mDividerAttrHelper = new ListViewDividerAttrHelper<>(this);
        mAttrHelperArray.put(mBackgroundAttrHelper).put(mDividerAttrHelper).init(getContext(), attrs);
    }

    public void setBackgroundAttr(@AttrRes int backgroundAttr) {
        mBackgroundAttrHelper.setAttr(backgroundAttr);
    }

    public void setDividerAttr(@AttrRes int dividerAttr) {
        // Read before setAttr so that the height in effect now can be restored once the helper
        // swaps the divider.
        divider_height = getDividerHeight();
        mDividerAttrHelper.setAttr(dividerAttr);
        if (!isAttrStable(32L)) { // 支持动态修改DividerHeight的属性, 但是如果这个属性是稳定属性, 则不应该修改
            setDividerHeight(divider_height);
        }
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        // Same save-and-restore as in setDividerAttr, because applyAttrs also runs the divider
        // helper.
        divider_height = getDividerHeight();
        mAttrHelperArray.applyAttrs(themeId);
        if (!isAttrStable(32L)) { // 支持动态修改DividerHeight的属性, 但是如果这个属性是稳定属性, 则不应该修改
            setDividerHeight(divider_height);
        }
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
