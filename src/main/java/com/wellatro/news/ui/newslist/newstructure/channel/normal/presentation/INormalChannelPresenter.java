package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;

/**
 * Presenter of a normal channel: a channel presenter that also switches its pull-to-refresh
 * header between the plain and the share header.
 */
public interface INormalChannelPresenter extends IChannelPresenter {

    void changePtrHeaderInfo();

    interface INormalChannelView extends IChannelPresenter.IChannelView {
    }
}
