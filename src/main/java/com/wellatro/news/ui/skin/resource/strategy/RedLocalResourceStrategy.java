/*
 * Supplies the red skin's look by overriding BaseLocalResStrategy hooks. Colors are read through
 * ResourceUtil, each theme getter picks a day or night style from its flag, and button backgrounds
 * are returned as fixed drawable IDs. The type is reported as "local".
 */
package com.wellatro.news.ui.skin.resource.strategy;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import com.wellatro.news.util.ResourceUtil;

public class RedLocalResourceStrategy extends BaseLocalResStrategy {

    @Override
    @ColorInt
    public int getPrimaryColor() {
        return ResourceUtil.getColor(R.color.redPrimaryColor);
    }

    @Override
    @ColorInt
    public int getSecondaryColor() {
        // The secondary color is read from the red press font color resource, not from a separate
        // secondary color.
        return ResourceUtil.getColor(R.color.redFontPress);
    }


    @Override
    public int getNavibarHomeTheme(boolean isInNightMode) {
        // The flag only picks between the night and day variants of the same top action bar style.
        return isInNightMode ? R.style.action_bar_top_night : R.style.action_bar_top;
    }

    @Override
    public int getForbidSwipeBackBaseTheme(boolean isInNightMode) {
        return isInNightMode ? R.style.BaseTranslucentStatusWebViewNightSkinTheme : R.style.BaseTranslucentStatusWebViewSkinTheme;
    }

    @Override
    public int getAllowSwipeBackBaseTheme(boolean isInNightMode) {
        return isInNightMode ? R.style.BaseTranslucentStatusTransparentWebViewNightSkinTheme : R.style.BaseTranslucentStatusTransparentWebViewSkinTheme;
    }


    @Override
    public int getWmPublishWebTheme(boolean isInNightMode) {
        // Returns the same style pair as getAllowSwipeBackBaseTheme.
        return isInNightMode ? R.style.BaseTranslucentStatusTransparentWebViewNightSkinTheme : R.style.BaseTranslucentStatusTransparentWebViewSkinTheme;
    }

    @Override
    public Drawable getNaviChannelBgDrawable() {
        // When the base class reports a light top info bar, its new-theme drawable is reused;
        // otherwise the bar is a flat drawable of the red primary color.
        return isTopInfoBarLightBackground() ? getNaviChannelBgNewThemeDrawable() : ResourceUtil.getColorDrawable(R.color.redPrimaryColor);
    }

    @Override
    public String getSkinThemeTypeForH5() {
        // Fixed skin tag for this strategy, matching the color family of the resources above.
        return "red";
    }

    @Override
    public int getSelectorSolidRadius12BtnBg() {
        return 2131233623;
    }

    @Override
    public int getShapeStrokeRadius100SkinSecondaryBtnBg() {
        return 2131233749;
    }

    @Override
    public int getShapeSolidRadius12SkinSecondaryBtnBg() {
        return 2131233721;
    }

    @Override
    public int getShapeSolidRadius12SkinThirdBtnBg() {
        return 2131233726;
    }

    @Override
    public int getShapeSolidRadius100SkinSecondaryBtnBg() {
        return 2131233714;
    }

    @Override
    public int getSolidBtnNormalBg() {
        // The normal state shares its ID with getShapeSolidRadius12SkinSecondaryBtnBg.
        return 2131233721;
    }

    @Override
    public int getSolidBtnPressedBg() {
        // The pressed and disabled states both reuse the ID returned by
        // getShapeSolidRadius12SkinThirdBtnBg.
        return 2131233726;
    }

    @Override
    public int getSolidBtnDisabledBg() {
        return 2131233726;
    }

    @Override
    public String getHtmlUrl() {
        // All three URL getters return an empty string rather than null.
        return "";
    }

    @Override
    public String getClickCheckUrl() {
        return "";
    }

    @Override
    public String getJumpUrl() {
        return "";
    }

    @Override
    public String getType() {
        return "local";
    }

}
