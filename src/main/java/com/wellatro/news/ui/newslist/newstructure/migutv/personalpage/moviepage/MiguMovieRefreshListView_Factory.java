/*
 * Creates the movie list view for Dagger. The Context provider feeds the constructor, and then the
 * adapter from the adapter provider is attached through the members injector's setRefreshAdapter
 * call. get() returns a newly built view on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguMovieRefreshListView_Factory implements Factory<MiguMovieRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<MiguMovieAdapter> adapterProvider;

  public MiguMovieRefreshListView_Factory(
      Provider<Context> contextProvider, Provider<MiguMovieAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MiguMovieRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static MiguMovieRefreshListView provideInstance(
      Provider<Context> contextProvider, Provider<MiguMovieAdapter> adapterProvider) {
    // The adapter is attached only after the constructor finishes, matching the order that method
    // injection requires.
    MiguMovieRefreshListView instance = new MiguMovieRefreshListView(contextProvider.get());
    MiguMovieRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static MiguMovieRefreshListView_Factory create(
      Provider<Context> contextProvider, Provider<MiguMovieAdapter> adapterProvider) {
    return new MiguMovieRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
