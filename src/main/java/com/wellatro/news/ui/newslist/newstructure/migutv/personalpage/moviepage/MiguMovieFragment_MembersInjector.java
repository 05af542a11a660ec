/*
 * Fills the three injected fields of a MiguMovieFragment: presenter, list view and adapter.
 * injectMembers draws one object from each stored provider in that order. The static inject
 * methods let a component assign a single field directly. Whether the list view and adapter are
 * the same objects wired together elsewhere depends on how the providers are scoped.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguMovieFragment_MembersInjector implements MembersInjector<MiguMovieFragment> {
  @Override
  public void injectMembers(MiguMovieFragment instance) {
    // Each call asks every provider again, so injecting twice may replace the fields with new
    // objects.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(MiguMovieFragment instance, MiguBasePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(MiguMovieFragment instance, MiguMovieRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(MiguMovieFragment instance, MiguMovieAdapter adapter) {
    instance.adapter = adapter;
  }

  private final Provider<MiguBasePresenter> presenterProvider;

  private final Provider<MiguMovieRefreshListView> listViewProvider;

  private final Provider<MiguMovieAdapter> adapterProvider;

  public MiguMovieFragment_MembersInjector(Provider<MiguBasePresenter> presenterProvider,
      Provider<MiguMovieRefreshListView> listViewProvider,
      Provider<MiguMovieAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }
}
