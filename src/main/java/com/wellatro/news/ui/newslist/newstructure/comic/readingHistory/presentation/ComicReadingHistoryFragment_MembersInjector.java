/*
 * Writes the fragment's three injected fields: the page presenter, the refresh list and the
 * adapter. injectMembers draws one value from each provider, in that order, and passes it to the
 * matching static setter. The static setters can also be called on their own with values already
 * in hand.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicReadingHistoryFragment_MembersInjector implements MembersInjector<ComicReadingHistoryFragment> {
  private final Provider<ComicReadingHistoryPagePresenter> fragmentPresenterProvider;

  private final Provider<ComicReadingHistoryRefreshView> refreshViewProvider;

  private final Provider<ComicReadingHistoryAdapter> adapterProvider;

  public ComicReadingHistoryFragment_MembersInjector(
      Provider<ComicReadingHistoryPagePresenter> fragmentPresenterProvider,
      Provider<ComicReadingHistoryRefreshView> refreshViewProvider,
      Provider<ComicReadingHistoryAdapter> adapterProvider) {
    this.fragmentPresenterProvider = fragmentPresenterProvider;
    this.refreshViewProvider = refreshViewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ComicReadingHistoryFragment instance) {
    // Each call draws a new value from every provider and overwrites all three fields.
    injectFragmentPresenter(instance, fragmentPresenterProvider.get());
    injectRefreshView(instance, refreshViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectFragmentPresenter(
      ComicReadingHistoryFragment instance,
      ComicReadingHistoryPagePresenter fragmentPresenter) {
    instance.fragmentPresenter = fragmentPresenter;
  }

  public static void injectRefreshView(
      ComicReadingHistoryFragment instance, ComicReadingHistoryRefreshView refreshView) {
    instance.refreshView = refreshView;
  }

  public static void injectAdapter(
      ComicReadingHistoryFragment instance, ComicReadingHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
