package com.wellatro.news.ui.newthememode.contract;

/**
 * 热门主题和我的主题界面中View对应的的Presenter所需实现的对外的方法
 */
public interface HotThemeAndMyThemeContract$Presenter extends BasePresenter {

    void addHotThemeView(HotThemeAndMyThemeContract$HotThemeView hotThemeView);    //添加热门主题View
    void addMyThemeView(HotThemeAndMyThemeContract$MyThemeView myThemeView);  //添加我的主题View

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
