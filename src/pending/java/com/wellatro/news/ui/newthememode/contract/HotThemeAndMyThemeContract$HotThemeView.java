package com.wellatro.news.ui.newthememode.contract;

import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;

import java.util.List;

/**
 * 热门主题界面需要实现的view
 */
public interface HotThemeAndMyThemeContract$HotThemeView {

    void setHotThemes(List<ThemeSubscribedChannel> list);

    void showEmpty();

    void hideEmpty();

    /**
     * Called after booked flags change in the list already handed to the view.
     */
    void onDataChanged();
}
