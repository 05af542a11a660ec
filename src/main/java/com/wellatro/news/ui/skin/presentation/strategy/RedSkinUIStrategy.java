/*
 * Gives fixed UI data for one skin; its colour resource and preview image are shared with
 * LightRedSkinUIStrategy and PlugSkinUIStrategy.
 */
package com.wellatro.news.ui.skin.presentation.strategy;

import com.wellatro.news.util.ResourceUtil;

public class RedSkinUIStrategy implements ISkinUIStrategy {
    @Override
    public int getIndicatorViewColor() {
        return ResourceUtil.getColor(2131101141);
    }

    @Override
    public String getCurrentSkinName() {
        return "官方经典";
    }

    @Override
    public String getSkinResUrl() {
        return "http://img.example/get-image/0ZSaGF6F2Yq";
    }
}
