/*
 * Dagger member injector for KuaiXunChannelFragment: it holds providers for the channel presenter,
 * the news list view and the news adapter, and on injectMembers takes one instance from each and
 * assigns it to the fragment through BaseChannelFragment's static injection helpers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuaiXunChannelFragment_MembersInjector implements MembersInjector<KuaiXunChannelFragment> {
    private final Provider<IChannelPresenter> presenterProvider;

    private final Provider<INewsListV2> newsListViewProvider;

    private final Provider<INewsAdapter> newsAdapterProvider;

    public KuaiXunChannelFragment_MembersInjector(
            Provider<IChannelPresenter> presenterProvider,
            Provider<INewsListV2> newsListViewProvider,
            Provider<INewsAdapter> newsAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.newsListViewProvider = newsListViewProvider;
        this.newsAdapterProvider = newsAdapterProvider;
    }

    /**
     * Static factory the component uses; it does the same as calling the constructor.
     */
    public static MembersInjector<KuaiXunChannelFragment> create(
            Provider<IChannelPresenter> presenterProvider,
            Provider<INewsListV2> newsListViewProvider,
            Provider<INewsAdapter> newsAdapterProvider) {
        return new KuaiXunChannelFragment_MembersInjector(
                presenterProvider, newsListViewProvider, newsAdapterProvider);
    }

    @Override
    public void injectMembers(KuaiXunChannelFragment instance) {
        // get() is called on each injection, so the scope bound to each provider decides whether
        // instances are shared between fragments.
        BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
        BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
    }
}
