/*
 * Fills the presenter, news list view and news adapter of a ThemeChannelFragment by pulling one
 * instance from each of three providers and handing it to the static inject helpers of
 * BaseChannelFragment_MembersInjector.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeChannelFragment_MembersInjector implements MembersInjector<ThemeChannelFragment> {
    // Typed as IChannelPresenter; ThemeChannelFragment casts it to ThemeChannelPresenter in
    // onCreateView.
    private final Provider<IChannelPresenter> presenterProvider;

    private final Provider<INewsListV2> newsListViewProvider;

    private final Provider<INewsAdapter> newsAdapterProvider;

    public ThemeChannelFragment_MembersInjector(Provider<IChannelPresenter> presenterProvider,
                                                Provider<INewsListV2> newsListViewProvider,
                                                Provider<INewsAdapter> newsAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.newsListViewProvider = newsListViewProvider;
        this.newsAdapterProvider = newsAdapterProvider;
    }

    // Takes its arguments in the same order as the constructor, and each call returns a new
    // injector over the given providers.
    public static MembersInjector<ThemeChannelFragment> create(
            Provider<IChannelPresenter> presenterProvider, Provider<INewsListV2> newsListViewProvider,
            Provider<INewsAdapter> newsAdapterProvider) {
        return new ThemeChannelFragment_MembersInjector(presenterProvider, newsListViewProvider,
                newsAdapterProvider);
    }

    // Calls get on each provider once per injected fragment, so whether fragments share an
    // instance depends on the provider. The presenter is set before the list view and adapter.
    @Override
    public void injectMembers(ThemeChannelFragment instance) {
        BaseChannelFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseChannelFragment_MembersInjector.injectNewsListView(instance, newsListViewProvider.get());
        BaseChannelFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
    }
}
