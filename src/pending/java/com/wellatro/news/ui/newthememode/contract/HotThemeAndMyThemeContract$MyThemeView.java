package com.wellatro.news.ui.newthememode.contract;

import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;

import java.util.List;

/**
 * 我的主题界面需要实现的view
 */
public interface HotThemeAndMyThemeContract$MyThemeView {

    /**
     * Receives the presenter's own list; later booking changes edit it in place and call
     * onDataChanged.
     */
    void showMyTheme(List<ThemeSubscribedChannel> myTheme);

    void showEmptyLayout();

    void hideAllView();

    void hideError();

    void showError();

    void onDataChanged();  //数据有改变，刷新当前可见的列表
}
