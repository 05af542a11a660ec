/*
 * Answers skin resource queries (colors, theme IDs, button backgrounds, navigation bar data, URLs)
 * for the current skin ID by delegating to one of two backends. SkinLoaderManager calls
 * setCurrentSkinTypeId on every skin change; it records whether the ID is local, picks the
 * matching local resource strategy and forwards the ID to the plugin navigation bar provider.
 * Colors, themes and button backgrounds always come from the local strategy; for a plugin skin
 * that is the local skin mapped to it. Top info bar, channel background, type and URL queries
 * switch to the plugin provider when the ID is not local. The bottom tab data may do so as well.
 */
package com.wellatro.news.ui.skin;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import com.skin.SkinConstantsUtil;
import com.wellatro.news.replugin.ReplugSkinProvider;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.ui.skin.data.SkinTopInfoBarData;
import com.wellatro.news.ui.skin.resource.strategy.BaseLocalResStrategy;
import com.wellatro.news.ui.skin.resource.strategy.INavibarResStrategyProvider;
import com.wellatro.news.ui.skin.resource.strategy.INormalResourceStrategy;
import com.wellatro.news.ui.skin.resource.strategy.PlugNavibarResProvider;
import com.wellatro.news.ui.skin.resource.strategy.RedLocalResourceStrategy;

/**
 * 皮肤资源适配\皮肤icon和text color适配
 */
public final class SkinLoaderProvider implements INormalResourceStrategy, INavibarResStrategyProvider {
    /**
     * Null until the first setCurrentSkinTypeId; read only by getSkinHomeBottomTabData.
     */
    public String currentSkinId;
    /**
     * Decides which backend answers the bar, type and URL getters below.
     */
    public boolean isLocalSkinId;//当前的皮肤ID是本地皮肤的ID还是RePlugin的皮肤ID
    /**
     * Red until the first ID is set, so queries before then return red-skin resources.
     */
    public BaseLocalResStrategy localResourceStrategy = new RedLocalResourceStrategy();
    /**
     * One instance for the holder's life; only its current ID changes.
     */
    public final INavibarResStrategyProvider plugNavibarResProvider = new PlugNavibarResProvider();//RePlugin皮肤资源提供者

    public static SkinLoaderProvider getInstance() {
        return InstanceHolder.instance;
    }

    private SkinLoaderProvider() {
    }

    public static class InstanceHolder {
        public static final SkinLoaderProvider instance = new SkinLoaderProvider();
    }

    @Override
    public void setCurrentSkinTypeId(String skinId) {
        this.currentSkinId = skinId;
        // Computed once per skin change rather than on every query.
        this.isLocalSkinId = SkinConstantsUtil.isInLocalSKinTypes(skinId);
        // For a plugin ID this resolves to the plugin's corresponding local skin, or red, so
        // colors still follow a local palette.
        localResourceStrategy = SkinLoaderUIUtil.getLocalResourceStrategy(skinId);
        // The plugin provider receives every ID, local ones included.
        plugNavibarResProvider.setCurrentSkinTypeId(skinId);
    }

    @ColorInt
    @Override
    public int getPrimaryColor() {
        // This getter and the theme and button getters below go to the local strategy whatever
        // isLocalSkinId says.
        return this.localResourceStrategy.getPrimaryColor();
    }

    @ColorInt
    @Override
    public int getSecondaryColor() {
        return this.localResourceStrategy.getSecondaryColor();
    }

    @Override
    public int getForbidSwipeBackBaseTheme(boolean isNight) {
        return this.localResourceStrategy.getForbidSwipeBackBaseTheme(isNight);
    }

    @Override
    public int getAllowSwipeBackBaseTheme(boolean isNight) {
        return this.localResourceStrategy.getAllowSwipeBackBaseTheme(isNight);
    }

    @Override
    public int getNavibarHomeTheme(boolean isNight) {
        return this.localResourceStrategy.getNavibarHomeTheme(isNight);
    }

    @Override
    public int getWmPublishWebTheme(boolean isNight) {
        return this.localResourceStrategy.getWmPublishWebTheme(isNight);
    }

    @Override
    public int getSelectorSolidRadius12BtnBg() {
        return this.localResourceStrategy.getSelectorSolidRadius12BtnBg();
    }

    @Override
    public int getShapeSolidRadius12SkinSecondaryBtnBg() {
        return this.localResourceStrategy.getShapeSolidRadius12SkinSecondaryBtnBg();
    }

    @Override
    public int getShapeSolidRadius100SkinSecondaryBtnBg() {
        return this.localResourceStrategy.getShapeSolidRadius100SkinSecondaryBtnBg();
    }

    @Override
    public int getShapeSolidRadius12SkinThirdBtnBg() {
        return this.localResourceStrategy.getShapeSolidRadius12SkinThirdBtnBg();
    }

    public Drawable getSelectorSolidBtnBg(int dimenRadius) {
        return this.localResourceStrategy.getSelectorSolidBtnBg(dimenRadius);
    }

    public Drawable getShapeSolidSkinThirdBtnBg(int dimenRadius) {
        return this.localResourceStrategy.getShapeSolidSkinThirdBtnBg(dimenRadius);
    }

    @Override
    public int getShapeStrokeRadius100SkinSecondaryBtnBg() {
        return this.localResourceStrategy.getShapeStrokeRadius100SkinSecondaryBtnBg();
    }

    @Override
    public String getSkinThemeTypeForH5() {
        return this.localResourceStrategy.getSkinThemeTypeForH5();
    }

    @Override
    public boolean isTopInfoBarLightBackground() {
        // Local skins use the local strategy; plugin skins ask the plugin provider.
        return this.isLocalSkinId ? this.localResourceStrategy.isTopInfoBarLightBackground() : this.plugNavibarResProvider.isTopInfoBarLightBackground();
    }

    @Override
    public SkinHomeBottomTabData getSkinHomeBottomTabData() {
        // Example: local "blue" uses blue's local tab data. For a plugin ID, ReplugSkinProvider
        // decides per ID, so a festival skin can keep local tab images while its other bar data
        // come from the plugin.
        boolean bottomUsingLocalSkin = this.isLocalSkinId;//本地皮肤使用本地皮肤的底部导航栏图片
        if (!this.isLocalSkinId) {//节假日皮肤由插件决定是否使用本地皮肤的底部导航栏图片
            bottomUsingLocalSkin = ReplugSkinProvider.getInstance().bottomTabUsingLocalSkin(this.currentSkinId);
        }
        return bottomUsingLocalSkin ? this.localResourceStrategy.getSkinHomeBottomTabData() : this.plugNavibarResProvider.getSkinHomeBottomTabData();
    }

    @Override
    public Drawable getNaviChannelBgDrawable() {
        // The backend is picked once, then queried; both sides implement
        // INavibarResStrategyProvider.
        INavibarResStrategyProvider resStrategyProvider = this.isLocalSkinId ? this.localResourceStrategy : this.plugNavibarResProvider;
        return resStrategyProvider.getNaviChannelBgDrawable();
    }

    @Override
    public SkinTopInfoBarData getSkinTopInfoBarData() {
        return this.isLocalSkinId ? this.localResourceStrategy.getSkinTopInfoBarData() : this.plugNavibarResProvider.getSkinTopInfoBarData();
    }

    @Override
    public String getType() {
        // The type and URL getters follow the same local-or-plugin rule.
        return this.isLocalSkinId ? this.localResourceStrategy.getType() : this.plugNavibarResProvider.getType();
    }

    @Override
    public String getJumpUrl() {
        return this.isLocalSkinId ? this.localResourceStrategy.getJumpUrl() : this.plugNavibarResProvider.getJumpUrl();
    }

    @Override
    public String getClickCheckUrl() {
        return this.isLocalSkinId ? this.localResourceStrategy.getClickCheckUrl() : this.plugNavibarResProvider.getClickCheckUrl();
    }

    @Override
    public String getHtmlUrl() {
        return this.isLocalSkinId ? this.localResourceStrategy.getHtmlUrl() : this.plugNavibarResProvider.getHtmlUrl();
    }
}
