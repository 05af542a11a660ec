package com.wellatro.news.ui.skin.resource.strategy;

import android.graphics.drawable.Drawable;

import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.ui.skin.data.SkinTopInfoBarData;

/**
 * This interface defines methods for getting the resources of the current used skin. For that
 * get the currently used resource, it is unnecessary for caller to know which kind of skin it is
 * currently used.
 */
public interface INavibarResStrategyProvider {

  /**
   * Built-in skins return "local".
   */
  String getType();

  /**
   * The plugin provider uses this id to look up plugin resources. Local strategies ignore it.
   */
  void setCurrentSkinTypeId(String skinTypeId);

  Drawable getNaviChannelBgDrawable();

  /**
   * @return 是否顶部背景色属于浅色调. 实际配合状态栏文字色，icon色值等使用
   */
  boolean isTopInfoBarLightBackground();

  String getJumpUrl();

  String getHtmlUrl();

  String getClickCheckUrl();

  SkinHomeBottomTabData getSkinHomeBottomTabData();

  SkinTopInfoBarData getSkinTopInfoBarData();
}
