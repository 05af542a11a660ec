/*
 * Holds the skin settings for the home screen's bottom tab bar: a normal and a highlighted icon
 * for each BottomTabType, a highlighted refresh icon for the home tab, the icon width, the red dot
 * margin, and two flags that say whether normal and highlighted icons are tinted with a color
 * filter. The constructor fills in the default skin through a chain of setters that each return
 * this. It loads drawables with the application context from CommonBusinessModule. A failed icon
 * load leaves a null entry, and the lookup getters replace a missing entry with the home tab's
 * default icons.
 */
package com.wellatro.news.ui.skin.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.EnumMap;
import java.util.Map;

public class SkinHomeBottomTabData {

    /**
     * 底部tab图标是否用颜色滤镜改变颜色
     */
    public boolean mIconShouldUseColorFilterChangeDrawableColor = true;

    /**
     * Same rule as the flag above, applied to the highlighted (selected) tab icons.
     */
    public boolean mHighIconShouldUseColorFilterChangeDrawableColor = true;

    /**
     * Icon width in pixels; by default the constructor converts the navibar_pic_with dimension
     * through DensityUtil.
     */
    public int mPicWidth;

    /**
     * Red dot offset in pixels, taken by default from the homepage_tab_mark_margin_right
     * dimension.
     */
    public int mRedDotLeftMargin;

    /**
     * EnumMap keeps one entry per tab, so a later setDrawable for the same tab replaces the
     * earlier icon. It also accepts null values, which is what a failed load stores.
     */
    public final Map<BottomTabType, Drawable> mDrawableMap = new EnumMap<>(BottomTabType.class);
    public final Map<BottomTabType, Drawable> mHighDrawableMap = new EnumMap<>(BottomTabType.class);
    /**
     * Highlighted refresh icon, set only by the five-argument setDrawable; each such call
     * overwrites it.
     */
    public Drawable mTabRefreshHigh;

    public SkinHomeBottomTabData() {
        // CommonBusinessModule must already hold its application context before any instance is
        // built, because every default icon is loaded with it.
        Context context = CommonBusinessModule.getInstance().getApplicationContext();
        // Only HOME_PAGE uses the five-argument form, so it alone sets the refresh icon. THEME and
        // REBOOT share the forum icons, and VIDEO and NEW_VIDEO share the video icons.
        setPicWidth(DensityUtil.dp2pxUsingDimenId(R.dimen.navibar_pic_with))
                .setRedDotLeftMargin(DensityUtil.dp2pxUsingDimenId(R.dimen.homepage_tab_mark_margin_right))
                .setIconShouldUseColorFilterChangeDrawableColor(true)
                .setHighIconShouldUseColorFilterChangeDrawableColor(true)
                .setDrawable(context, BottomTabType.HOME_PAGE, R.drawable.navi_icon_home_normal, R.drawable.navi_icon_home_present, R.drawable.refresh_new)
                .setDrawable(context, BottomTabType.VIDEO, R.drawable.navi_icon_video_normal, R.drawable.navi_icon_video_present)
                .setDrawable(context, BottomTabType.FOLLOW, R.drawable.navi_icon_follow_normal, R.drawable.navi_icon_follow_present)
                .setDrawable(context, BottomTabType.PROFILE, R.drawable.navi_icon_mine_normal, R.drawable.navi_icon_mine_present)
                .setDrawable(context, BottomTabType.THEME, R.drawable.navi_icon_forum_normal, R.drawable.navi_icon_forum_present)
                .setDrawable(context, BottomTabType.REBOOT, R.drawable.navi_icon_forum_normal, R.drawable.navi_icon_forum_present)
                .setDrawable(context, BottomTabType.NOVEL, R.drawable.navi_icon_bookcity_normal, R.drawable.navi_icon_bookcity_present)
                .setDrawable(context, BottomTabType.SHORT_VIDEO, R.drawable.navi_icon_shortvideo_normal, R.drawable.navi_icon_shortvideo_present)
                .setDrawable(context, BottomTabType.FM, R.drawable.navi_icon_fm_nornal, R.drawable.navi_icon_fm_present)
                .setDrawable(context, BottomTabType.TV, R.drawable.navi_icon_tv_normal, R.drawable.navi_icon_tv_present)
                .setDrawable(context, BottomTabType.BOIL_POINT, R.drawable.navi_icon_boilpoint_normal, R.drawable.navi_icon_boilpoint_present)
                .setDrawable(context, BottomTabType.NEW_HEAT, R.drawable.navi_icon_hot_normal, R.drawable.navi_icon_hot_present)
                .setDrawable(context, BottomTabType.NEW_VIDEO, R.drawable.navi_icon_video_normal, R.drawable.navi_icon_video_present)
                .setDrawable(context, BottomTabType.BOIL_POINT_VIDEO, R.drawable.navi_icon_boilpointvideo_normal, R.drawable.navi_icon_boilpointvideo_present);
    }

    public int getPicWidth() {
        return mPicWidth;
    }

    public int getRedDotLeftMargin() {
        return mRedDotLeftMargin;
    }

    public boolean isIconShouldUseColorFilterChangeDrawableColor() {
        return mIconShouldUseColorFilterChangeDrawableColor;
    }

    public boolean isHightIconShouldUseColorFilterChangeDrawableColor() {
        return mHighIconShouldUseColorFilterChangeDrawableColor;
    }


    public SkinHomeBottomTabData setIconShouldUseColorFilterChangeDrawableColor(boolean iconShouldUseColorFilterChangeDrawableColor) {
        mIconShouldUseColorFilterChangeDrawableColor = iconShouldUseColorFilterChangeDrawableColor;
        return this;
    }

    public SkinHomeBottomTabData setHighIconShouldUseColorFilterChangeDrawableColor(boolean iconShouldUseColorFilterChangeDrawableColor) {
        mHighIconShouldUseColorFilterChangeDrawableColor = iconShouldUseColorFilterChangeDrawableColor;
        return this;
    }

    public SkinHomeBottomTabData setPicWidth(int picWidth) {
        mPicWidth = picWidth;
        return this;
    }

    public SkinHomeBottomTabData setRedDotLeftMargin(int redDotLeftMargin) {
        mRedDotLeftMargin = redDotLeftMargin;
        return this;
    }

    /**
     * Loads both icons for one tab and stores them, overwriting any earlier pair for that tab. A
     * failed load stores null, which the lookup getters later replace with the home icons.
     */
    public SkinHomeBottomTabData setDrawable(Context context, BottomTabType bottomTabType, int drawableID, int highDrawableId) {
        mDrawableMap.put(bottomTabType, getDrawable(context, drawableID));
        mHighDrawableMap.put(bottomTabType, getDrawable(context, highDrawableId));
        return this;
    }

    /**
     * Works like the four-argument form and also replaces the single highlighted refresh icon, so
     * across several calls the last one wins.
     */
    public SkinHomeBottomTabData setDrawable(Context context, BottomTabType bottomTabType, int drawableID, int highDrawableId, int refeshDrawableId) {
        mDrawableMap.put(bottomTabType, getDrawable(context, drawableID));
        mHighDrawableMap.put(bottomTabType, getDrawable(context, highDrawableId));
        mTabRefreshHigh = getDrawable(context, refeshDrawableId);
        return this;
    }

    /**
     * Any exception from the ResourceUtil load is printed and turned into a null result, so one
     * bad resource does not break the constructor's chain.
     */
    public final Drawable getDrawable(Context context, int drawableID) {
        Drawable drawable = null;
        try {
            drawable = ResourceUtil.getDrawable(context, drawableID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Returns the stored normal icon, or the default home icon when the tab has no entry or its
     * load failed. That fallback is fetched again on every such call and is not stored in the map.
     */
    public Drawable getDrawable(BottomTabType key) {
        Drawable drawable = mDrawableMap.get(key);
        if (drawable == null) {
            return ResourceUtil.getDrawable(R.drawable.navi_icon_home_normal);
        }
        return drawable;
    }

    /**
     * Highlighted counterpart of the lookup above, falling back to the home tab's selected icon.
     */
    public Drawable getHighDrawable(BottomTabType key) {
        Drawable drawable = mHighDrawableMap.get(key);
        if (drawable == null) {
            return ResourceUtil.getDrawable(R.drawable.navi_icon_home_present);
        }
        return drawable;
    }

    /**
     * Loads the refresh icon lazily while the field is still null and caches it there, so later
     * calls reuse the same Drawable.
     */
    public Drawable getTabRefreshHigh() {
        if (mTabRefreshHigh == null) {
            mTabRefreshHigh = ResourceUtil.getDrawable(R.drawable.refresh_new);
        }
        return mTabRefreshHigh;
    }

}
