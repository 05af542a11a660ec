package com.wellatro.news.ui.newthememode.contract;

import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import java.util.List;
import android.content.Context;

/**
 * Contract between the view and the presenter of this screen.
 */
public interface HotThemeAndMyThemeContract {

    /**
     * 热门主题界面需要实现的view
     */
    interface HotThemeView {

        void setHotThemes(List<ThemeSubscribedChannel> list);

        void showEmpty();

        void hideEmpty();

        /**
         * Called after booked flags change in the list already handed to the view.
         */
        void onDataChanged();
    }

    /**
     * 我的主题界面需要实现的view
     */
    interface MyThemeView {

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

    /**
     * 热门主题和我的主题界面中View对应的的Presenter所需实现的对外的方法
     */
    interface Presenter extends BasePresenter {

        void addHotThemeView(HotThemeAndMyThemeContract.HotThemeView hotThemeView);    //添加热门主题View
        void addMyThemeView(HotThemeAndMyThemeContract.MyThemeView myThemeView);  //添加我的主题View

        void getHotThemes(); //获取热门主题

        void getMyThemes();  //获取我的主题

        void refreshHotThemesData(); // 刷新热门主题数据

        void refreshMyThemesData(); // 刷新我的主题数据

        /**
         * dataSource 0 means the hot list and any other value means the my-theme list; pos indexes
         * that list.
         */
        void onChannelBooked(int dataSource, int pos);   //订阅主题

        void onChannelunBooked(int dataSource, int pos);  //取消订阅主题

        void onPagerChanged(int pos);      //切换页面
    }

    /**
     * 热门主题和我的主题界面中View所需实现的对外的方法
     */
    interface View extends BaseView<HotThemeAndMyThemeContract.Presenter> {

        /**
         * The presenter passes two titles, hot first and mine second, matching pager positions 0 and
         * 1.
         */
        void setDataForTab(CharSequence[] datas);   //设置TabLayout的标题

        Context getContext();

        void showLoading();

        void hideLoading();
    }
}
