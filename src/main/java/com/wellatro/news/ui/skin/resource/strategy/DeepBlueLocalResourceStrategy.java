/*
 * Deep blue local skin: it gives BaseLocalResStrategy its own fixed ids for colours, themes and
 * button shapes, under the H5 theme name "deep_blue". Its type is "local", and its URL getters
 * return empty strings.
 */
package com.wellatro.news.ui.skin.resource.strategy;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import com.wellatro.news.util.ResourceUtil;

/**
 * This class is used to get the certain skin resource for different config.
 */
public class DeepBlueLocalResourceStrategy extends BaseLocalResStrategy {

  @Override
  public String getType() {
    return "local";
  }

  @Override
  public
  @ColorInt
  int getPrimaryColor() {
    // This colour id is reused as the dark-top channel background in getNaviChannelBgDrawable.
    return ResourceUtil.getColor(2131101133);
  }

  @Override
  public
  @ColorInt
  int getSecondaryColor() {
    return ResourceUtil.getColor(2131101145);
  }

  @Override
  public Drawable getNaviChannelBgDrawable() {
    // The light-top check is true only for the default skin id, and in that case the shared
    // background replaces this skin's colour.
    if (isTopInfoBarLightBackground()) {
      return getNaviChannelBgNewThemeDrawable();
    } else {
      return ResourceUtil.getColorDrawable(2131101133);
    }
  }

  @Override
  public int getAllowSwipeBackBaseTheme(boolean isNightMode) {
    return isNightMode ? 2131952798 : 2131952793;
  }

  @Override
  public int getForbidSwipeBackBaseTheme(boolean isNightMode) {
    return isNightMode ? 2131952788 : 2131952783;
  }

  /**
   * Returns an empty string, like getHtmlUrl and getClickCheckUrl.
   */
  @Override
  public String getJumpUrl() {
    return "";
  }

  @Override
  public String getHtmlUrl() {
    return "";
  }

  @Override
  public String getClickCheckUrl() {
    return "";
  }

  @Override
  public int getWmPublishWebTheme(boolean isNightMode) {
    // Unlike getAllowSwipeBackBaseTheme, this returns the same pair that the green and orange
    // strategies use.
    return isNightMode ? 2131952801 : 2131952796;
  }

  public String getSkinThemeTypeForH5() {
    return "deep_blue";
  }

  @Override
  public int getNavibarHomeTheme(boolean isNightMode) {
    return isNightMode ? 2131952878 : 2131952871;
  }

  @Override
  public int getSelectorSolidRadius12BtnBg() {
    return 2131233620;
  }

  @Override
  public int getSolidBtnDisabledBg() {
    return 2131233723;
  }

  @Override
  public int getSolidBtnNormalBg() {
    return 2131233718;
  }

  /**
   * Same id as getSolidBtnDisabledBg, so pressed and disabled entries in the rebuilt selector
   * share one drawable.
   */
  @Override
  public int getSolidBtnPressedBg() {
    return 2131233723;
  }

  /**
   * Same id as the normal button background.
   */
  @Override
  public int getShapeSolidRadius12SkinSecondaryBtnBg() {
    return 2131233718;
  }

  @Override
  public int getShapeSolidRadius100SkinSecondaryBtnBg() {
    return 2131233711;
  }

  @Override
  public int getShapeSolidRadius12SkinThirdBtnBg() {
    // The disabled id once more; the base class only adjusts its corner radius.
    return 2131233723;
  }

  @Override
  public int getShapeStrokeRadius100SkinSecondaryBtnBg() {
    return 2131233746;
  }
}
