/*
 * Builds a MiguMovieAdapter for Dagger in two steps. The constructor receives the provided
 * Context, and then the presenter field is filled through the members injector. get() builds a new
 * adapter on every call, and create wraps the two providers.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguMovieAdapter_Factory implements Factory<MiguMovieAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<MiguBasePresenter> presenterProvider;

  public MiguMovieAdapter_Factory(
      Provider<Context> contextProvider, Provider<MiguBasePresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MiguMovieAdapter get() {
    return provideInstance(contextProvider, presenterProvider);
  }

  /**
   * Order matters here: the presenter is assigned only after the constructor returns, so the
   * constructor cannot use it.
   */
  public static MiguMovieAdapter provideInstance(
      Provider<Context> contextProvider, Provider<MiguBasePresenter> presenterProvider) {
    MiguMovieAdapter instance = new MiguMovieAdapter(contextProvider.get());
    MiguMovieAdapter_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static MiguMovieAdapter_Factory create(
      Provider<Context> contextProvider, Provider<MiguBasePresenter> presenterProvider) {
    return new MiguMovieAdapter_Factory(contextProvider, presenterProvider);
  }
}
