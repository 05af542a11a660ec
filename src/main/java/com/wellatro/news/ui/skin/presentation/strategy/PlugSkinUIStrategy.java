/*
 * Gives UI data for a skin whose name and preview image are read from UpdateFlagsUtil on each
 * call, so both can change between calls. The indicator colour uses the same resource as
 * RedSkinUIStrategy.
 */
package com.wellatro.news.ui.skin.presentation.strategy;

import android.text.TextUtils;

import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.util.ResourceUtil;

public class PlugSkinUIStrategy implements ISkinUIStrategy {
    public final String currentSkinTypeId;

    public PlugSkinUIStrategy(String currentSkinTypeId) {
        this.currentSkinTypeId = currentSkinTypeId;
    }

    @Override
    public String getSkinResUrl() {
        // TextUtils.isEmpty treats null and "" the same, so either one selects the fixed preview
        // that RedSkinUIStrategy also uses.
        String screenShotImage = UpdateFlagsUtil.getInstance().getScreenShotImage();
        if (TextUtils.isEmpty(screenShotImage)) {
            // no screenshot available, fall back to the default preview
            return "http://img.example/get-image/0ZSaGF6F2Yq";
        } else {
            return screenShotImage;
        }
    }

    @Override
    public String getCurrentSkinName() {
        // Not cached, so the name follows the current value in UpdateFlagsUtil.
        return UpdateFlagsUtil.getInstance().getTitle();
    }

    @Override
    public int getIndicatorViewColor() {
        return ResourceUtil.getColor(2131101141);
    }

}
