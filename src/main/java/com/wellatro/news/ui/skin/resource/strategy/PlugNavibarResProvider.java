/*
 * Serves skin resources from the "skinplug" RePlugin plugin. setCurrentSkinTypeId must run first,
 * because it sets the skin id and plugin context that both data builders read. Bottom tab and top
 * info bar data come from ReplugSkinProvider descriptors that are checked by the static
 * validators. Invalid data or any exception yields a fresh default object. The type, the URLs and
 * the festival background image come from UpdateFlagsUtil instead.
 */
package com.wellatro.news.ui.skin.resource.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.PlugSkinBottomTabRes;
import com.wellatro.news.data.PlugSkinHomeBottomTab;
import com.wellatro.news.data.PlugSkinTopInfoBar;
import com.wellatro.news.replugin.ReplugSkinProvider;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.ui.skin.data.SkinTopInfoBarData;
import com.wellatro.news.util.ResourceUtil;

import java.util.List;

public final class PlugNavibarResProvider implements INavibarResStrategyProvider {
  /**
   * Null until setCurrentSkinTypeId runs, and the code treats null as plugin resources being
   * unavailable.
   */
  public Context mPlugContext;
  public String currentSkinTypeId;

  @Override
  public void setCurrentSkinTypeId(String skinTypeId) {
    currentSkinTypeId = skinTypeId;
    // The context is refetched on every call, so it can change from non-null to null between
    // skins.
    mPlugContext = RePlugin.fetchContext("skinplug");
  }

  @Override
  public SkinHomeBottomTabData getSkinHomeBottomTabData() {
    SkinHomeBottomTabData skinHomeBottomTabData = new SkinHomeBottomTabData();
    PlugSkinHomeBottomTab data = ReplugSkinProvider.getInstance().getPlugHomeBottomTab(currentSkinTypeId);
    // Size and colour-filter flags are copied only when the pic width is positive. They are lost
    // if the object is replaced further down.
    if(data != null && data.getPicWidth() > 0) {
        skinHomeBottomTabData.setPicWidth(data.getPicWidth())
                .setRedDotLeftMargin(data.getRedDotLeftMargin())
                .setIconShouldUseColorFilterChangeDrawableColor(data.isIconShouldUseColorFilterChangeDrawableColor())
                .setHighIconShouldUseColorFilterChangeDrawableColor(data.isHightIconShouldUseColorFilterChangeDrawableColor())
                ;
    }

    try {
      // Without a plugin context, or with any invalid tab resource, fall back to the default data
      boolean useDefaultSkinRes = true;
      if (mPlugContext != null) {
        useDefaultSkinRes = false;
        List<BottomTabItemData> tabList = BottomTabDataProvider.getInstance().getBottomTabList();
        // With an empty tab list the loop does nothing, so the flags copied above are kept with no
        // drawables. A null list throws inside the try and falls back to defaults.
        for (BottomTabItemData itemData : tabList) {
          // A null item or id becomes an empty type string, which is still looked up and
          // validated.
          String type = itemData == null || itemData.id == null ? "" : itemData.id.getValue();
          PlugSkinBottomTabRes res = ReplugSkinProvider.getInstance().getBottomTabRes(currentSkinTypeId, type);
          if (BottomTabResValid(type, res)) {
            // "shouye" is matched case-insensitively and is the only type that also passes a
            // refresh drawable id.
            if ("shouye".equalsIgnoreCase(type)) {
              skinHomeBottomTabData.setDrawable(mPlugContext, BottomTabType.fromString(type), res.getDrawableId(), res.getHighDrawableId(), res.getRefeshDrawableId());
            } else {
              skinHomeBottomTabData.setDrawable(mPlugContext, BottomTabType.fromString(type), res.getDrawableId(), res.getHighDrawableId());
            }
          } else {
            // A single invalid tab discards the whole result, so the plugin's tab icons are used
            // for all tabs or for none.
            useDefaultSkinRes = true;
            break;
          }
        }
      }
      if (useDefaultSkinRes) {
        skinHomeBottomTabData = new SkinHomeBottomTabData();
      }
    } catch (Exception e) {
      e.printStackTrace();
      skinHomeBottomTabData = new SkinHomeBottomTabData();
    }
    return skinHomeBottomTabData;
  }

  @Override
  public Drawable getNaviChannelBgDrawable() {
    // This plain colour is used unless UpdateFlagsUtil reports that the festival theme image was
    // downloaded.
    Drawable naviDrawable = ResourceUtil.getColorDrawable(2131101141);
    if (UpdateFlagsUtil.getInstance().checkFestivalSkinThemeImgDownlaod()) {
      String mBgPath = UpdateFlagsUtil.getInstance().getImageLocalPath(UpdateFlagsUtil.getInstance().getSearchBgImageNormal());
      Bitmap mBgBitmap = BitmapFactory.decodeFile(mBgPath);
      naviDrawable = new BitmapDrawable(mBgBitmap);
    }
    return naviDrawable;
  }

  @Override
  public SkinTopInfoBarData getSkinTopInfoBarData() {
    SkinTopInfoBarData skinTopInfoBarData = new SkinTopInfoBarData();
    try {
      PlugSkinTopInfoBar defaultPlugTopInfoBar = ReplugSkinProvider.getInstance().getPlugTopInfoBar(currentSkinTypeId);
      // Both valid descriptor data and a plugin context are required; otherwise the empty default
      // object is returned.
      if (TopInfoDataValid(defaultPlugTopInfoBar) && mPlugContext != null) {
            skinTopInfoBarData.setTopInfoBarIcon(ResourceUtil.getDrawable(mPlugContext, defaultPlugTopInfoBar.getTopInfoBarIcon()))
                    .setSearchDrawable(ResourceUtil.getDrawable(mPlugContext, defaultPlugTopInfoBar.getSearchDrawableId()))
                    .setSearchTextColor(ResourceUtil.getColor(mPlugContext, defaultPlugTopInfoBar.getSearchTextColor()))
                    .setTopInfoBarIconWidth(defaultPlugTopInfoBar.getTopInfoBarIconWidth())
                    .setTopInfoBarIconHeight(defaultPlugTopInfoBar.getTopInfoBarIconHeight())
                    .setTopInfoBarIconMarginLeft(defaultPlugTopInfoBar.getTopInfoBarIconMarginLeft())
                    .setIconShouldUseColorFilterChangeDrawableColor(defaultPlugTopInfoBar.isIconShouldUseColorFilterChangeDrawableColor())
                    .setUseBlackStatusBarTextColorInDayMode(defaultPlugTopInfoBar.isUseBlackStatusBarTextColorInDayMode())
                    ;
      }
    } catch (Exception e) {
      e.printStackTrace();
      // A failure partway through the chained setters discards the fields already set.
      skinTopInfoBarData = new SkinTopInfoBarData();
    }
    return skinTopInfoBarData;
  }

  @Override
  public boolean isTopInfoBarLightBackground() {
    // Always false for plugin skins, so colour-filtered icons and status bar text come only from
    // the plugin's top bar data.
    return false;
  }

  @Override
  public String getType() {
    return UpdateFlagsUtil.getInstance().getType();
  }

  @Override
  public String getJumpUrl() {
    return UpdateFlagsUtil.getInstance().getJumpUrl();
  }

  @Override
  public String getClickCheckUrl() {
    return UpdateFlagsUtil.getInstance().getClickCheckUrl();
  }

  @Override
  public String getHtmlUrl() {
    return UpdateFlagsUtil.getInstance().getHtmlUrl();
  }

  /**
   * -1 marks a missing id. For example, drawable 5, high 6 and refresh -1 is valid for any tab
   * except "shouye".
   */
  public static boolean BottomTabResValid(String type, PlugSkinBottomTabRes res) {
    boolean ret = res != null
        && res.getDrawableId() != -1
        && res.getHighDrawableId() != -1;
    if (!"shouye".equalsIgnoreCase(type)) {
      return ret;
    } else {
      return ret && res.getRefeshDrawableId() != -1;
    }
  }

  /**
   * The search text colour is read but not checked here; only the icon id, the search drawable id
   * and the two icon dimensions are.
   */
  public final boolean TopInfoDataValid(PlugSkinTopInfoBar data) {
    return data != null
        && data.getTopInfoBarIcon() != -1
        && data.getSearchDrawableId() != -1
        && WidthOrHeightValid(data.getTopInfoBarIconWidth())
        && WidthOrHeightValid(data.getTopInfoBarIconHeight());
  }

  /**
   * Accepts the MATCH_PARENT and WRAP_CONTENT constants or any positive size, so 0 and other
   * negatives are rejected.
   */
  public static boolean WidthOrHeightValid(int wh) {
    return wh == ViewGroup.LayoutParams.MATCH_PARENT
        || wh == ViewGroup.LayoutParams.WRAP_CONTENT
        || wh > 0;
  }
}
