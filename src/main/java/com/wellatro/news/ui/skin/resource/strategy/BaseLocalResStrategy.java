/*
 * Supplies the shared behaviour for the built-in colour skins, where each subclass only returns
 * fixed resource ids and colours. Button backgrounds are loaded from those ids, and
 * changeDrawableRadius then reshapes them to a requested corner radius. Top info bar data is
 * derived from whether SkinLoaderManager reports the default skin id. That check also decides, in
 * each subclass, whether the channel background comes from the shared night-aware colour or from
 * the skin's own colour.
 */
package com.wellatro.news.ui.skin.resource.strategy;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.ui.skin.data.SkinTopInfoBarData;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public abstract class BaseLocalResStrategy
    implements INormalResourceStrategy, INavibarResStrategyProvider {

  /**
   * An empty state set matches every state, so it is added last in changeDrawableRadius as the
   * fallback entry.
   */
  public static final int[] DEFAULT_STATE_SET = {};


  /**
   * The id is ignored here; everything returned by this class and its subclasses comes from fixed
   * ids that do not depend on it.
   */
  @Override
  public void setCurrentSkinTypeId(String skinTypeId) {
  }


  /**
   * Loads the subclass's radius-12 selector. A StateListDrawable result is then rebuilt by
   * changeDrawableRadius from the three per-state drawables at the given radius.
   */
  public Drawable getSelectorSolidBtnBg(int radius) {
    int resId = getSelectorSolidRadius12BtnBg();
    return changeDrawableRadius(ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), resId), radius );
  }

  public Drawable getShapeSolidSkinThirdBtnBg(int radius) {
    int resId = getShapeSolidRadius12SkinThirdBtnBg();
    return changeDrawableRadius(ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), resId), radius);
  }

  public abstract int getSolidBtnDisabledBg();
  public abstract int getSolidBtnNormalBg();
  public abstract int getSolidBtnPressedBg();

  /**
   * A GradientDrawable is mutated and reshaped in place. A StateListDrawable is never edited; a
   * new selector is built instead. Any other drawable, or null, is returned unchanged. Negative
   * radii are clamped, so -4 becomes 0 and 16 stays 16.
   */
  public final Drawable changeDrawableRadius(Drawable src, int dstRadius){
    Drawable result = src;

    if (src instanceof GradientDrawable){
      // mutate() gives this drawable its own state, so the radius change does not reach other
      // drawables loaded from the same resource.
      src.mutate();
      ((GradientDrawable) src).setCornerRadius(dstRadius>=0 ? dstRadius : 0 );
    }else if (result instanceof StateListDrawable){
      Drawable disabledDrawable = ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), getSolidBtnDisabledBg());
      Drawable pressedDrawable = ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), getSolidBtnPressedBg());
      Drawable normalDrawable = ContextCompat.getDrawable(HipuApplication.getInstance().getApplication(), getSolidBtnNormalBg());


      // The selector is rebuilt only if all three state drawables are gradients; otherwise the
      // original src is returned as it was.
      if ( disabledDrawable instanceof GradientDrawable && pressedDrawable instanceof GradientDrawable && normalDrawable instanceof GradientDrawable ){
        disabledDrawable.mutate();
        pressedDrawable.mutate();
        normalDrawable.mutate();

        ((GradientDrawable) disabledDrawable).setCornerRadius(dstRadius<0 ? 0:dstRadius);
        ((GradientDrawable) pressedDrawable).setCornerRadius(dstRadius<0 ? 0:dstRadius);
        ((GradientDrawable) normalDrawable).setCornerRadius(dstRadius>=0 ? dstRadius : 0 );

        // StateListDrawable uses the first entry that matches, so a view that is both disabled and
        // pressed shows the disabled drawable. The empty default set must come last or it would
        // hide the other two.
        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[] { -android.R.attr.state_enabled }, disabledDrawable);
        selectorDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
        selectorDrawable.addState(DEFAULT_STATE_SET, normalDrawable);
        result = selectorDrawable;
      }
    }

    return result;
  }


  @Override
  public SkinHomeBottomTabData getSkinHomeBottomTabData() {
    return new SkinHomeBottomTabData();
  }

  @Override
  public SkinTopInfoBarData getSkinTopInfoBarData() {
      // A light top bar always gets colour-filtered icons and black status bar text in day mode.
      boolean isLightTop = isTopInfoBarLightBackground();

      SkinTopInfoBarData skinTopInfoBarData = new SkinTopInfoBarData();
      if (isLightTop) {
          skinTopInfoBarData.setIconShouldUseColorFilterChangeDrawableColor(true);
          skinTopInfoBarData.setUseBlackStatusBarTextColorInDayMode(true);
      } else {
          skinTopInfoBarData.setIconShouldUseColorFilterChangeDrawableColor(false);
          // Only the dark-top branch reads the news mode; black text is used only when it equals
          // 1.
          if (GlobalConfig.getInstance().getCurrentNewsMode() == 1) {
              skinTopInfoBarData.setUseBlackStatusBarTextColorInDayMode(true);
          } else {
              skinTopInfoBarData.setUseBlackStatusBarTextColorInDayMode(false);
          }
      }
      return skinTopInfoBarData;
  }

  @Override
  public boolean isTopInfoBarLightBackground() {
      return SkinLoaderManager.getInstance().isDefaultSkinId();
  }

  /**
   * Static and skin-independent: the subclasses return it when the top info bar is light, choosing
   * between two colour drawables by night mode.
   */
  public static Drawable getNaviChannelBgNewThemeDrawable() {
    if (NightModeConfig.getInstance().getNightMode()) {
      return ResourceUtil.getColorDrawable(2131100931);
    } else {
      return ResourceUtil.getColorDrawable(2131100930);
    }
  }
}
