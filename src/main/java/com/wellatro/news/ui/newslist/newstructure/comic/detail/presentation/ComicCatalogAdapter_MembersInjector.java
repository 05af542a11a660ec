/*
 * Fills a ComicCatalogAdapter's injected member by resolving a ComicReadingHistoryPresenter from
 * the stored provider and calling the adapter's setPresenter. ComicCatalogAdapter_Factory uses the
 * same static injectSetPresenter, so both paths set the presenter the same way.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCatalogAdapter_MembersInjector implements MembersInjector<ComicCatalogAdapter> {
  @Override
  public void injectMembers(ComicCatalogAdapter instance) {
    injectSetPresenter(instance, presenterProvider.get());
  }

  public static void injectSetPresenter(
      ComicCatalogAdapter instance,
      ComicReadingHistoryPresenter presenter) {
    instance.setPresenter(presenter);
  }

  private final Provider<ComicReadingHistoryPresenter> presenterProvider;

  public ComicCatalogAdapter_MembersInjector(
      Provider<ComicReadingHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
