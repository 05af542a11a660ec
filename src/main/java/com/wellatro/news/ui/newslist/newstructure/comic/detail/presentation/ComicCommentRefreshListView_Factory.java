/*
 * Builds ComicCommentRefreshListView from a Context, then applies the item decoration and the
 * adapter, in that order, through ComicCommentRefreshListView_MembersInjector. Each get call
 * returns a new view.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCommentRefreshListView_Factory implements Factory<ComicCommentRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicCommentItemDecoration> decorationProvider;

  public final Provider<ComicCommentAdapter> adapterProvider;

  public ComicCommentRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<ComicCommentItemDecoration> decorationProvider,
      Provider<ComicCommentAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.decorationProvider = decorationProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ComicCommentRefreshListView get() {
    return provideInstance(contextProvider, decorationProvider, adapterProvider);
  }

  public static ComicCommentRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<ComicCommentItemDecoration> decorationProvider,
      Provider<ComicCommentAdapter> adapterProvider) {
    // The one-argument constructor chains down to the three-argument one. The layout manager is
    // therefore in place before the decoration and adapter are added.
    ComicCommentRefreshListView instance = new ComicCommentRefreshListView(contextProvider.get());
    ComicCommentRefreshListView_MembersInjector.injectGetDecoration(instance, decorationProvider.get());
    ComicCommentRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; the context, decoration and adapter are resolved on each get.
   */
  public static ComicCommentRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<ComicCommentItemDecoration> decorationProvider,
      Provider<ComicCommentAdapter> adapterProvider) {
    return new ComicCommentRefreshListView_Factory(contextProvider, decorationProvider, adapterProvider);
  }
}
