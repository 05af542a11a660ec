package com.wellatro.news.ui.newthememode.contract;

import android.content.Context;

/**
 * 热门主题和我的主题界面中View所需实现的对外的方法
 */
public interface HotThemeAndMyThemeContract$View extends BaseView<HotThemeAndMyThemeContract$Presenter> {

    /**
     * The presenter passes two titles, hot first and mine second, matching pager positions 0 and
     * 1.
     */
    void setDataForTab(CharSequence[] datas);   //设置TabLayout的标题

    Context getContext();

    void showLoading();

    void hideLoading();
}
