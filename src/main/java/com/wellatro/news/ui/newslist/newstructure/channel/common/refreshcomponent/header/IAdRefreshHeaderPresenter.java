package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

/**
 * Presenter of a refresh header that shows a pull-to-refresh ad image. It is told when a refresh
 * starts and finishes, and answers how long the header stays after it.
 */
public interface IAdRefreshHeaderPresenter extends IRefreshHeaderWithImagePresenter {

    void startRefresh();

    /**
     * Returns the time in ms that the header stays after the refresh.
     */
    int finishRefresh();

    /**
     * The time in ms that the header stays after the refresh.
     */
    int animationTime();

    interface IAdRefreshHeaderView extends IRefreshHeaderWithImagePresenter.IRefreshHeaderWithImageView {
    }
}
