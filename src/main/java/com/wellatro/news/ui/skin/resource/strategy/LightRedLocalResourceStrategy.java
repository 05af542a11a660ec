package com.wellatro.news.ui.skin.resource.strategy;

/**
 * The "lightRed" local skin: the red skin's colours and buttons under a light top info bar.
 */
public class LightRedLocalResourceStrategy extends RedLocalResourceStrategy {

    @Override
    public boolean isTopInfoBarLightBackground() {
        return true;
    }

    @Override
    public String getSkinThemeTypeForH5() {
        return "lightRed";
    }
}
