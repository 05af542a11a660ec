/*
 * Gives fixed UI data for one skin: an indicator colour from a colour resource, a constant display
 * name and a constant preview image URL.
 */
package com.wellatro.news.ui.skin.presentation.strategy;

import com.wellatro.news.util.ResourceUtil;

public class DeepBlueSkinUIStrategy implements ISkinUIStrategy {
    @Override
    public int getIndicatorViewColor() {
        return ResourceUtil.getColor(2131101133);
    }

    @Override
    public String getCurrentSkinName() {
        return "海军蓝";
    }

    @Override
    public String getSkinResUrl() {
        return "http://img.example/get-image/0ZSaKzq3IpM";
    }
}
