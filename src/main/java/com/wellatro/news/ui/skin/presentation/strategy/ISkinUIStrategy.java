/*
 * Per-skin UI data: indicator colour, display name and preview image URL.
 */
package com.wellatro.news.ui.skin.presentation.strategy;

import androidx.annotation.ColorInt;

public interface ISkinUIStrategy {
    @ColorInt
    int getIndicatorViewColor();

    String getCurrentSkinName();

    String getSkinResUrl();
}
