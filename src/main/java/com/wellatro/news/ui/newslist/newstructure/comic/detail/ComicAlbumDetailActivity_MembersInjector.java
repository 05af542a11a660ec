/*
 * Injects the page presenter into the detail activity: injectMembers asks the provider for a
 * presenter and assigns it to the public pagePresenter field. The activity calls this through its
 * component before it uses pagePresenter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicAlbumDetailActivity_MembersInjector implements MembersInjector<ComicAlbumDetailActivity> {
  private final Provider<ComicDetailPagePresenter> pagePresenterProvider;

  public ComicAlbumDetailActivity_MembersInjector(Provider<ComicDetailPagePresenter> pagePresenterProvider) {
    this.pagePresenterProvider = pagePresenterProvider;
  }

  @Override
  public void injectMembers(ComicAlbumDetailActivity instance) {
    // A new get() is made on every injection, so any scoping of the presenter is left to the
    // provider.
    injectPagePresenter(instance, pagePresenterProvider.get());
  }

  public static void injectPagePresenter(ComicAlbumDetailActivity instance,
      ComicDetailPagePresenter pagePresenter) {
    // Writes the field directly, which requires pagePresenter to stay non-private.
    instance.pagePresenter = pagePresenter;
  }
}
