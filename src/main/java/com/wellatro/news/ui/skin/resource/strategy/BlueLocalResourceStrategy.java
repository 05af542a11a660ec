/*
 * Blue local skin: it returns fixed theme ids, colours and drawable ids that BaseLocalResStrategy
 * turns into drawables and top bar data. Its H5 theme name is "blue", its type is "local", and its
 * three URLs are empty strings.
 */
package com.wellatro.news.ui.skin.resource.strategy;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import com.wellatro.news.util.ResourceUtil;

/**
 * This class is used to get the certain skin resource for different config.
 */
public class BlueLocalResourceStrategy extends BaseLocalResStrategy {

  @Override
  public String getType() {
    return "local";
  }

  @Override
  public
  @ColorInt
  int getPrimaryColor() {
    return ResourceUtil.getColor(2131101131);
  }


  @Override
  public int getAllowSwipeBackBaseTheme(boolean isNightMode) {
    // Each night/day pair of theme ids is picked only by the isNightMode flag, with no other state
    // involved.
    return isNightMode ? 2131952797 : 2131952792;
  }


  @Override
  public int getForbidSwipeBackBaseTheme(boolean isNightMode) {
    return isNightMode ? 2131952787 : 2131952782;
  }

  /**
   * Returns an empty string, like getHtmlUrl and getClickCheckUrl, so a caller gets no URL from
   * this skin.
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

  /**
   * Returns the same pair of ids as getAllowSwipeBackBaseTheme.
   */
  @Override
  public int getWmPublishWebTheme(boolean isNightMode) {
    return isNightMode ? 2131952797 : 2131952792;
  }

  @Override
  public
  @ColorInt
  int getSecondaryColor() {
    return ResourceUtil.getColor(2131101144);
  }

  @Override
  public Drawable getNaviChannelBgDrawable() {
    // When the default skin is active, the shared night-aware background is used; otherwise a
    // colour drawable is built from the id also used by getPrimaryColor.
    if (isTopInfoBarLightBackground()) {
      return getNaviChannelBgNewThemeDrawable();
    } else {
      return ResourceUtil.getColorDrawable(2131101131);
    }
  }

  public String getSkinThemeTypeForH5() {
    return "blue";
  }

  @Override
  public int getNavibarHomeTheme(boolean isNightMode) {
    return isNightMode ? 2131952877 : 2131952870;
  }

  @Override
  public int getSelectorSolidRadius12BtnBg() {
    return 2131233619;
  }

  @Override
  public int getSolidBtnDisabledBg() {
    return 2131233722;
  }

  @Override
  public int getSolidBtnNormalBg() {
    return 2131233717;
  }

  /**
   * Uses the same id as the disabled background, so the selector rebuilt in changeDrawableRadius
   * draws pressed and disabled buttons alike.
   */
  @Override
  public int getSolidBtnPressedBg() {
    return 2131233722;
  }

  @Override
  public int getShapeSolidRadius12SkinSecondaryBtnBg() {
    return 2131233717;
  }

  @Override
  public int getShapeSolidRadius100SkinSecondaryBtnBg() {
    return 2131233710;
  }

  /**
   * This id is again the disabled background's. getShapeSolidSkinThirdBtnBg in the base class
   * loads it and changes only its radius.
   */
  @Override
  public int getShapeSolidRadius12SkinThirdBtnBg() {
    return 2131233722;
  }

  @Override
  public int getShapeStrokeRadius100SkinSecondaryBtnBg() {
    return 2131233745;
  }
}
