/*
 * Writes the adapter's injected presenter field after construction, taking a fresh value from the
 * provider on every injectMembers call. injectPresenter is static, so the factory sets the field
 * without an injector instance.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicCommentAdapter_MembersInjector implements MembersInjector<ComicCommentAdapter> {
  @Override
  public void injectMembers(ComicCommentAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<ComicCommentPresenter> presenterProvider;

  public ComicCommentAdapter_MembersInjector(Provider<ComicCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(ComicCommentAdapter instance, ComicCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
