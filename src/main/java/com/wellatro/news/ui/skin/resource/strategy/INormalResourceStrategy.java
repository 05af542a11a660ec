package com.wellatro.news.ui.skin.resource.strategy;

import androidx.annotation.ColorInt;

/**
 * This interface defines methods for getting the resources of the current used skin. For that
 * get the currently used resource, it is unnecessary for caller to know which kind of skin it is
 * currently used.
 */
public interface INormalResourceStrategy {
  @ColorInt
  int getPrimaryColor();

  /**
   * Each theme getter returns a theme resource id chosen by isNightMode.
   */
  int getAllowSwipeBackBaseTheme(boolean isNightMode);

  int getForbidSwipeBackBaseTheme(boolean isNightMode);

  int getWmPublishWebTheme(boolean isNightMode);

  @ColorInt
  int getSecondaryColor();

  String getSkinThemeTypeForH5();

  int getNavibarHomeTheme(boolean isNightMode);

  /**
   * BaseLocalResStrategy rebuilds this radius-12 selector with any requested radius.
   */
  int getSelectorSolidRadius12BtnBg();



  /**
   * These four return drawable resource ids for the current skin.
   */
  int getShapeSolidRadius12SkinSecondaryBtnBg();
  int getShapeSolidRadius100SkinSecondaryBtnBg();
  int getShapeSolidRadius12SkinThirdBtnBg();
  int getShapeStrokeRadius100SkinSecondaryBtnBg();
}
