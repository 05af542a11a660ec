/*
 * Builds ComicCommentAdapter instances for injection. Each get() takes a Context and a
 * ComicCommentPresenter from its providers and constructs a new adapter from the context. It then
 * sets the presenter field through the members injector, so the presenter is absent while the
 * constructor runs.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicCommentAdapter_Factory implements Factory<ComicCommentAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<ComicCommentPresenter> presenterProvider;

  public ComicCommentAdapter_Factory(Provider<Context> contextProvider,
      Provider<ComicCommentPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ComicCommentAdapter get() {
    return provideInstance(contextProvider, presenterProvider);
  }

  public static ComicCommentAdapter provideInstance(Provider<Context> contextProvider,
      Provider<ComicCommentPresenter> presenterProvider) {
    // Each call makes a new adapter and asks each provider once. The order, construct first and
    // inject second, is what leaves presenter null in the constructor.
    ComicCommentAdapter instance = new ComicCommentAdapter(contextProvider.get());
    ComicCommentAdapter_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static ComicCommentAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ComicCommentPresenter> presenterProvider) {
    return new ComicCommentAdapter_Factory(contextProvider, presenterProvider);
  }
}
