/*
 * Dagger members injector that fills the presenter, news list view and adapter fields of a
 * BaseChannelFragment. create wraps three providers. injectMembers takes one value from each
 * provider and passes it to the static setters, which write the fragment's fields directly. Each
 * setter can also be called on its own to set a single field.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseChannelFragment_MembersInjector implements MembersInjector<BaseChannelFragment> {

    /**
     * get is called once on each provider for every injectMembers call, so whether fragments share
     * an instance is up to that provider.
     */
    private final Provider<IChannelPresenter> presenterProvider;

    private final Provider<INewsListV2> newsListViewProvider;

    private final Provider<INewsAdapter> newsAdapterProvider;

    public BaseChannelFragment_MembersInjector(Provider<IChannelPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.newsListViewProvider = newsListViewProvider;
        this.newsAdapterProvider = newsAdapterProvider;
    }

    public static MembersInjector<BaseChannelFragment> create(Provider<IChannelPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider, Provider<INewsAdapter> newsAdapterProvider) {
        return new BaseChannelFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
    }

    @Override
    public void injectMembers(BaseChannelFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectNewsListView(instance, newsListViewProvider.get());
        injectNewsAdapter(instance, newsAdapterProvider.get());
    }

    public static void injectPresenter(BaseChannelFragment instance, IChannelPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNewsListView(BaseChannelFragment instance, INewsListV2 newsListView) {
        instance.newsListView = newsListView;
    }

    public static void injectNewsAdapter(BaseChannelFragment instance, INewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }
}
