/*
 * Sets the fragment's three injected public fields (presenter, adapter, list view) from providers.
 * Each injectMembers call asks every provider for a value and assigns them in that order. The
 * static inject methods only assign a field, so a component can set one field without holding an
 * injector.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsCollectionFragment_MembersInjector implements MembersInjector<NewsCollectionFragment> {
  private final Provider<NewsCollectionPresenter> presenterProvider;

  private final Provider<NewsCollectionAdapter> adapterProvider;

  private final Provider<INewsListV2> listViewProvider;

  public NewsCollectionFragment_MembersInjector(Provider<NewsCollectionPresenter> presenterProvider,
      Provider<NewsCollectionAdapter> adapterProvider, Provider<INewsListV2> listViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.listViewProvider = listViewProvider;
  }

  @Override
  public void injectMembers(NewsCollectionFragment instance) {
    // All three fields must be set before onCreateView calls presenter.setNewsAdapter and
    // setNewsListView, which use them right after injection.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectListView(instance, listViewProvider.get());
  }

  public static void injectPresenter(NewsCollectionFragment instance,
      NewsCollectionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(NewsCollectionFragment instance, NewsCollectionAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(NewsCollectionFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }
}
