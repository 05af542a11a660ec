/*
 * Assigns the presenter field of an existing MiguMovieAdapter. This happens either from the stored
 * provider via injectMembers, or directly through the static injectPresenter that the factory
 * calls.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguMovieAdapter_MembersInjector implements MembersInjector<MiguMovieAdapter> {
  @Override
  public void injectMembers(MiguMovieAdapter instance) {
    // Asks the provider for a presenter each time it is called.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MiguMovieAdapter instance, MiguBasePresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<MiguBasePresenter> presenterProvider;

  public MiguMovieAdapter_MembersInjector(Provider<MiguBasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
