/*
 * Attaches a MiguMovieAdapter to an existing list view by calling setRefreshAdapter. The adapter
 * comes either from the stored provider in injectMembers or directly through the static method the
 * factory uses.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguMovieRefreshListView_MembersInjector implements MembersInjector<MiguMovieRefreshListView> {
  @Override
  public void injectMembers(MiguMovieRefreshListView instance) {
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  public static void injectSetRefreshAdapter(MiguMovieRefreshListView instance, MiguMovieAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }

  private final Provider<MiguMovieAdapter> adapterProvider;

  public MiguMovieRefreshListView_MembersInjector(Provider<MiguMovieAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }
}
