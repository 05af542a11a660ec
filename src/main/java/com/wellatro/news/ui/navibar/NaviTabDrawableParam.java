/*
 * Describes how one navigation-bar tab is drawn: local drawable ids or image URLs for the normal
 * and highlighted icon, plus a red-point drawable, a layout and alignment flags. Each of the three
 * factories fills only the fields for its source and sets mType to match, leaving the others at
 * their defaults.
 */
package com.wellatro.news.ui.navibar;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NaviTabDrawableParam {

    // 0: local drawable res, 1: net image url
    @Retention(RetentionPolicy.SOURCE)
    public @interface RES_TYPE {
    }

    // 如果是不设置红点，设为-1，或者直接为0.
    public @DrawableRes
    int mRedPointDrawable;
    public String mChannelIconUrl;
    public @DrawableRes
    int mChannelIconDrawable;
    public String mChannelIconHighlightUrl;
    public @DrawableRes
    int mChannelIconHighlightDrawable;
    public @RES_TYPE
    int mType;
    public @LayoutRes
    int mLayout;
    /**
     * No factory sets this or hideText, so both start false and must be set by the caller.
     */
    public boolean showRedPoint;
    public boolean hideText;
    public boolean alignBottom;

    public NaviTabDrawableParam() {

    }

    public static NaviTabDrawableParam createForLocalRes(@DrawableRes int redPointDrawable, @DrawableRes int iconDrawable,
                                                         @DrawableRes int highlightDrawable, @LayoutRes int layout,
                                                         boolean alignBottom) {
        NaviTabDrawableParam data = new NaviTabDrawableParam();
        // Local mode leaves both URL fields null.
        data.mType = 0;
        data.mRedPointDrawable = redPointDrawable;
        data.mChannelIconDrawable = iconDrawable;
        data.mChannelIconHighlightDrawable = highlightDrawable;
        data.mLayout = layout;
        data.alignBottom = alignBottom;
        return data;
    }


    public static NaviTabDrawableParam createForNetRes(@DrawableRes int redPointDrawable, String iconUrl,
                                                       String highlightUrl, @LayoutRes int layout, boolean alignBottom) {
        NaviTabDrawableParam data = new NaviTabDrawableParam();
        // Net mode leaves both icon drawable ids at 0.
        data.mType = 1;
        data.mRedPointDrawable = redPointDrawable;
        data.mChannelIconUrl = iconUrl;
        data.mChannelIconHighlightUrl = highlightUrl;
        data.mLayout = layout;
        data.alignBottom = alignBottom;
        return data;
    }

    public static NaviTabDrawableParam createForEmpty(boolean alignBottom) {
        NaviTabDrawableParam data = new NaviTabDrawableParam();
        data.mType = 0;
        // Every drawable is -1, which the red-point rule above reads as no red point; only the
        // layout varies, one fixed layout when alignBottom is true and another when it is false.
        data.mRedPointDrawable = -1;
        data.mChannelIconHighlightDrawable = -1;
        data.mChannelIconDrawable = -1;
        data.mLayout = alignBottom ? 2131559861 : 2131559860;
        data.alignBottom = alignBottom;
        return data;
    }
}
