/*
 * Fills FMCategoryFragment's three injected public fields from Dagger providers. injectMembers
 * takes one value from each provider and assigns it, in the order presenter, adapter, list view.
 * The static inject methods each perform one assignment and can be called directly with values
 * already at hand.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FMCategoryFragment_MembersInjector implements MembersInjector<FMCategoryFragment> {
  private final Provider<FMCategoryPresenter> presenterProvider;

  private final Provider<INewsAdapter> adapterProvider;

  private final Provider<INewsListV2> listViewProvider;

  public FMCategoryFragment_MembersInjector(Provider<FMCategoryPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider, Provider<INewsListV2> listViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.listViewProvider = listViewProvider;
  }

  @Override
  public void injectMembers(FMCategoryFragment instance) {
    // Each call asks its provider for a value, so an unscoped binding gives a new object per
    // injection. Injecting the same fragment again overwrites the fields.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectListView(instance, listViewProvider.get());
  }

  public static void injectPresenter(FMCategoryFragment instance, FMCategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(FMCategoryFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectListView(FMCategoryFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }
}
