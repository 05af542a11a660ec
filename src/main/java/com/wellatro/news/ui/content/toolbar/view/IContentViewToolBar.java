package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;

/**
 * 只负责将数据显示
 */
public interface IContentViewToolBar {

    /**
     * 更新ToolBar的View, 将数据显示
     * @param data 待显示的数据, 按需使用
     */
    void updateContentView(IContentViewToolBarData data);

    /**
     * toolbar 开始加载
     */
    void startLoading();
    /**
     * 订阅失败
     */
    void loadingFail();

    /**
     * 订阅成功
     */
    void loadingSuccess();

    /**
     * 设置底部不可见
     */
    void invisible();

    /**
     * 隐藏底部
     */
    void hide();

    /**
     * 显示底部
     */
    void show();

    /**
     * 底部整体直接显示
     */
    void showContent(boolean showBookedDialog);

    /**
     * 底部整体直接隐藏
     */
    void hideContent();
}
