/*
 * Holds the skin settings for the top info bar. These are the logo icon with its pixel size and
 * left margin, whether the logo is tinted with a color filter, the search icon and search text
 * color, and whether the status bar text is dark in day mode. The constructor sets the default
 * skin through setters that each return this for chaining. The getters hand the stored values back
 * unchanged.
 */
package com.wellatro.news.ui.skin.data;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

public class SkinTopInfoBarData {

    /**
     * The getter returns this as stored, with no fallback applied here when it is null.
     */
    public Drawable mTopInfoBarIcon;

    public int mTopInfoBarIconWidth;

    public int mTopInfoBarIconHeight;

    public int mTopInfoBarIconMarginLeft;

    /**
     * The field starts as true, but the constructor sets it to false, so a freshly built instance
     * reports false.
     */
    public boolean mIconShouldUseColorFilterChangeDrawableColor = true;

    public Drawable mSearchDrawable;
    /**
     * Stores whatever int the setter receives; the constructor passes the value returned by
     * ResourceUtil.getColor for top_info_bar_search_text_color.
     */
    public int mSearchTextColor;

    public boolean useBlackStatusBarTextColorInDayMode = true;

    public SkinTopInfoBarData() {
        // Sizes are dp values multiplied by the screen density and truncated by the int cast. At
        // density 2.625, the 20, 80 and 11 dp become 52, 210 and 28 pixels (52.5, 210.0 and 28.875
        // before truncation).
        setTopInfoBarIcon(ResourceUtil.getDrawable(R.drawable.top_infobar_onlyshow_logo_new))
                .setTopInfoBarIconHeight((int) (DensityUtil.getDensity() * 20.0F))
                .setTopInfoBarIconWidth((int) (DensityUtil.getDensity() * 80.0F))
                .setTopInfoBarIconMarginLeft((int) (DensityUtil.getDensity() * 11.0F))
                .setIconShouldUseColorFilterChangeDrawableColor(false)
                .setSearchDrawable(ResourceUtil.getDrawable(R.drawable.top_search_icon))
                .setSearchTextColor(ResourceUtil.getColor(R.color.top_info_bar_search_text_color))
                .setUseBlackStatusBarTextColorInDayMode(true);
    }

    /**
     * True by default, and the constructor sets it to true again, so only a later setter call
     * changes it.
     */
    public boolean isUseBlackStatusBarTextColorInDayMode() {
        return useBlackStatusBarTextColorInDayMode;
    }

    public SkinTopInfoBarData setUseBlackStatusBarTextColorInDayMode(boolean useBlackStatusBarTextColorInDayMode) {
        this.useBlackStatusBarTextColorInDayMode = useBlackStatusBarTextColorInDayMode;
        return this;
    }

    public Drawable getTopInfoBarIcon() {
        return mTopInfoBarIcon;
    }

    public SkinTopInfoBarData setTopInfoBarIcon(Drawable topInfoBarIcon) {
        mTopInfoBarIcon = topInfoBarIcon;
        return this;
    }

    public int getTopInfoBarIconWidth() {
        return mTopInfoBarIconWidth;
    }

    public SkinTopInfoBarData setTopInfoBarIconWidth(int topInfoBarIconWidth) {
        mTopInfoBarIconWidth = topInfoBarIconWidth;
        return this;
    }

    public int getTopInfoBarIconHeight() {
        return mTopInfoBarIconHeight;
    }

    public SkinTopInfoBarData setTopInfoBarIconHeight(int topInfoBarIconHeight) {
        mTopInfoBarIconHeight = topInfoBarIconHeight;
        return this;
    }

    public int getTopInfoBarIconMarginLeft() {
        return mTopInfoBarIconMarginLeft;
    }

    public SkinTopInfoBarData setTopInfoBarIconMarginLeft(int topInfoBarIconMarginLeft) {
        mTopInfoBarIconMarginLeft = topInfoBarIconMarginLeft;
        return this;
    }

    public boolean isIconShouldUseColorFilterChangeDrawableColor() {
        return mIconShouldUseColorFilterChangeDrawableColor;
    }

    public SkinTopInfoBarData setIconShouldUseColorFilterChangeDrawableColor(boolean iconShouldUseColorFilterChangeDrawableColor) {
        mIconShouldUseColorFilterChangeDrawableColor = iconShouldUseColorFilterChangeDrawableColor;
        return this;
    }

    public Drawable getSearchDrawable() {
        return mSearchDrawable;
    }

    public SkinTopInfoBarData setSearchDrawable(Drawable searchDrawable) {
        mSearchDrawable = searchDrawable;
        return this;
    }

    public int getSearchTextColor() {
        return mSearchTextColor;
    }

    public SkinTopInfoBarData setSearchTextColor(@ColorRes int searchTextColor) {
        mSearchTextColor = searchTextColor;
        return this;
    }
}
