/*
 * Injects a presenter, a news list view and a news adapter into an InsightChannelFragment. Each
 * value comes from its own Provider and is written through the shared base-channel field
 * injectors. create is a static shortcut for the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsightChannelFragment_MembersInjector implements MembersInjector<InsightChannelFragment> {
    private final Provider<IChannelPresenter> presenterProvider;
    private final Provider<INewsListV2> newsListViewProvider;
    private final Provider<INewsAdapter> newsAdapterProvider;

    public InsightChannelFragment_MembersInjector(Provider<IChannelPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.newsListViewProvider = newsListViewProvider;
        this.newsAdapterProvider = newsAdapterProvider;
    }

    public static MembersInjector<InsightChannelFragment> create(Provider<IChannelPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
        return new InsightChannelFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
    }

    /**
     * Every call asks each provider for a value once, in the order presenter, list view, adapter.
     * Whether fragments share instances therefore depends on how each provider is scoped.
     */
    @Override
    public void injectMembers(InsightChannelFragment instance) {
        BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
        BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
    }
}
