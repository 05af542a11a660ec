package com.wellatro.news.ui.newslist.newstructure.channel;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;

/**
 * Hands back the caller's Context and ChannelData unchanged and derives RefreshData from the
 * channel data.
 */
@dagger.Module
public class ChannelModule {
    public final Context context;
    public final ChannelData channelData;

    public ChannelModule(Context context, ChannelData channelData) {
        this.context = context;
        this.channelData = channelData;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public ChannelData provideChannelData() {
        return channelData;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.fromChannelData(channelData);
    }

    @RefreshScope
    @Provides
    public ReportViewedIdsInNewsListUseCase provideReportViewedIdsInNewsListUseCase(@UI Scheduler uiScheduler) {
        return new ReportViewedIdsInNewsListUseCase(uiScheduler);
    }
}
