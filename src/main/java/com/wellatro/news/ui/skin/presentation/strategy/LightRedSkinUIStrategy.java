/*
 * Gives fixed UI data for one skin, using the same colour resource and preview image as
 * RedSkinUIStrategy but its own name.
 */
package com.wellatro.news.ui.skin.presentation.strategy;

import com.wellatro.news.util.ResourceUtil;

public class LightRedSkinUIStrategy implements ISkinUIStrategy {
    @Override
    public int getIndicatorViewColor() {
        return ResourceUtil.getColor(2131101141);
    }

    @Override
    public String getCurrentSkinName() {
        return "清爽极简";
    }

    @Override
    public String getSkinResUrl() {
        return "http://img.example/get-image/0ZSaGF6F2Yq";
    }
}
