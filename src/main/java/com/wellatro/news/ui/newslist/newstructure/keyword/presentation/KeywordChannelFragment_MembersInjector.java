/*
 * Fills the fragment's three injected fields from providers. The constructor and create only store
 * the providers, so nothing is built until injectMembers runs. injectMembers then calls get on
 * each provider in the order presenter, list view, adapter, and assigns each value through a
 * static helper. The helpers can also be called on their own to set a single field.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeywordChannelFragment_MembersInjector implements MembersInjector<KeywordChannelFragment> {
  private final Provider<KeywordChannelPresenter> presenterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  private final Provider<INewsAdapter> newsAdapterProvider;

  public KeywordChannelFragment_MembersInjector(
      Provider<KeywordChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.newsListViewProvider = newsListViewProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<KeywordChannelFragment> create(
      Provider<KeywordChannelPresenter> presenterProvider,
      Provider<INewsListV2> newsListViewProvider,
      Provider<INewsAdapter> newsAdapterProvider) {
    return new KeywordChannelFragment_MembersInjector(presenterProvider, newsListViewProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(KeywordChannelFragment instance) {
    // Each get() may build a new object or return a scoped one, depending on how its provider is
    // bound.
    injectPresenter(instance, presenterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
    injectNewsAdapter(instance, newsAdapterProvider.get());
  }


    public static void injectPresenter(KeywordChannelFragment instance,
                                       KeywordChannelPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNewsListView(KeywordChannelFragment instance,
                                          INewsListV2 newsListView) {
        instance.newsListView = newsListView;
    }

    public static void injectNewsAdapter(KeywordChannelFragment instance,
                                         INewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }
}
