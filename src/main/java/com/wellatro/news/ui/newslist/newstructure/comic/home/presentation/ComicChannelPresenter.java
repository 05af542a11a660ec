/*
 * Feed presenter for the comic channel that keeps all the behavior of the normal channel presenter
 * except the pull-to-refresh header. The constructor takes the same seven dependencies as the base
 * class and forwards them unchanged. changePtrHeaderInfo builds a comic-specific header view and
 * its header presenter from this channel's data, links them to each other, and installs the view
 * into the shared refresh presenter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeaderModel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeaderPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ui.ComicHomeFeedbackRefreshHeader;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

/**
 * @description：一点动漫的feed流Presenter层，继承BaseNormalChannelPresenter
 */
@RefreshScope
public class ComicChannelPresenter extends BaseNormalChannelPresenter {
    @Inject
    public ComicChannelPresenter(ChannelData channelData,
                                 ChannelBookStateChangeUseCase bookStateChangeUseCase,
                                 IncreaseRefCountUseCase increaseRefCountUseCase,
                                 DecreaseRefCountUseCase decreaseRefCountUseCase,
                                 ReportViewedIdsInNewsListUseCase reportViewedIdsUseCase,
                                 NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                 NormalRefreshPresenter refreshPresenter) {
        // Arguments are forwarded in the order the base constructor declares them; no
        // comic-specific state is kept.
        super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    //这里自定义feed下拉刷新头部布局
    @Override
    public void changePtrHeaderInfo() {
        // view.context() is used, so the view must already be attached when this runs.
        ComicHomeFeedbackRefreshHeader comicHomeFeedbackRefreshHeader = new ComicHomeFeedbackRefreshHeader(view.context());
        // The header model is built from the same channelData this presenter was constructed with,
        // so the header reflects this channel.
        ChannelRefreshHeaderModel channelRefreshHeaderModel = ChannelRefreshHeaderModel.fromChannelData(channelData);
        ChannelRefreshHeaderPresenter refreshHeaderPresener = new ChannelRefreshHeaderPresenter(channelRefreshHeaderModel);
        // The header presenter and view each get a reference to the other, so both sides are
        // linked before the view is handed on.
        refreshHeaderPresener.setView(comicHomeFeedbackRefreshHeader);
        comicHomeFeedbackRefreshHeader.setPresenter(refreshHeaderPresener);
        // Each call builds a new header pair and passes it to refreshPresenter.
        refreshPresenter.setRefreshHeaderView(comicHomeFeedbackRefreshHeader);
    }


}
