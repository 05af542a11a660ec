/*
 * Assigns Dagger-provided objects to the three injectable fields of MovieDetailFragment.
 * injectMembers asks each provider for one value, in the order presenter, list, adapter, and
 * stores each value through a static inject method. Those methods write the public fields directly
 * and can also be called on their own.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieDetailFragment_MembersInjector implements MembersInjector<MovieDetailFragment> {
  private final Provider<MovieDetailPresenter> presenterProvider;

  private final Provider<INewsListV2> recyclerViewProvider;

  private final Provider<INewsAdapter> adapterProvider;

  public MovieDetailFragment_MembersInjector(Provider<MovieDetailPresenter> presenterProvider,
      Provider<INewsListV2> recyclerViewProvider, Provider<INewsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.recyclerViewProvider = recyclerViewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(MovieDetailFragment instance) {
    // Each injection asks the providers again, so injecting the same fragment twice replaces all
    // three fields with whatever the providers return at that time.
    injectPresenter(instance, presenterProvider.get());
    injectRecyclerView(instance, recyclerViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(MovieDetailFragment instance, MovieDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRecyclerView(MovieDetailFragment instance, INewsListV2 recyclerView) {
    instance.recyclerView = recyclerView;
  }

  public static void injectAdapter(MovieDetailFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
