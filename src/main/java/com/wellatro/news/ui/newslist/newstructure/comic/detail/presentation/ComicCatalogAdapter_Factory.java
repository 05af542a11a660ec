/*
 * Creates ComicCatalogAdapter instances for injection. get() passes the three stored providers to
 * provideInstance. That method resolves the context and action helper for the constructor, then
 * resolves the presenter and hands it to ComicCatalogAdapter_MembersInjector.injectSetPresenter.
 * No instance is cached here, so each get() builds a new adapter from freshly resolved
 * dependencies.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicChapterActionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCatalogAdapter_Factory implements Factory<ComicCatalogAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicChapterActionHelper> actionHelperProvider;

  public final Provider<ComicReadingHistoryPresenter> presenterProvider;

  public ComicCatalogAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<ComicChapterActionHelper> actionHelperProvider,
      Provider<ComicReadingHistoryPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.actionHelperProvider = actionHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ComicCatalogAdapter get() {
    return provideInstance(contextProvider, actionHelperProvider, presenterProvider);
  }

  public static ComicCatalogAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<ComicChapterActionHelper> actionHelperProvider,
      Provider<ComicReadingHistoryPresenter> presenterProvider) {
    // The constructor has to run before setPresenter, because setPresenter forwards the presenter
    // to the action helper that the constructor stores.
    ComicCatalogAdapter instance = new ComicCatalogAdapter(contextProvider.get(), actionHelperProvider.get());
    ComicCatalogAdapter_MembersInjector.injectSetPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * create() only wraps the providers. Nothing is resolved until get() is called.
   */
  public static ComicCatalogAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<ComicChapterActionHelper> actionHelperProvider,
      Provider<ComicReadingHistoryPresenter> presenterProvider) {
    return new ComicCatalogAdapter_Factory(contextProvider, actionHelperProvider, presenterProvider);
  }
}
