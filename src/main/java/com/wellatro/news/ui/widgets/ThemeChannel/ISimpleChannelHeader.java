package com.wellatro.news.ui.widgets.ThemeChannel;

/**
 * A header of a simple theme channel page, filled from the channel's head info.
 */
public interface ISimpleChannelHeader {
    void updateInfo(SimpleThemeHeadInfo info);
}
