/*
 * Fills the three @Inject fields of MiguFullProgramListFragment. injectMembers takes one instance
 * from each provider, in the order presenter, adapter, list view, and assigns it through the
 * matching static method. The static methods write the fragment's public fields directly, so those
 * fields must stay accessible from this package.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiguFullProgramListFragment_MembersInjector implements MembersInjector<MiguFullProgramListFragment> {
  /**
   * get is called once on each provider per injectMembers call; the provider decides whether that
   * returns a new instance or a shared one.
   */
  private final Provider<MiguFullProgramPresenter> presenterProvider;

  private final Provider<INewsAdapter> adapterProvider;

  private final Provider<INewsListV2> newsListViewProvider;

  public MiguFullProgramListFragment_MembersInjector(
      Provider<MiguFullProgramPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.newsListViewProvider = newsListViewProvider;
  }

  public static MembersInjector<MiguFullProgramListFragment> create(
      Provider<MiguFullProgramPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider,
      Provider<INewsListV2> newsListViewProvider) {
    return new MiguFullProgramListFragment_MembersInjector(presenterProvider, adapterProvider, newsListViewProvider);
  }

  @Override
  public void injectMembers(MiguFullProgramListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNewsListView(instance, newsListViewProvider.get());
  }

    /**
     * Each static setter assigns one field without a null check, so a null from a provider ends up
     * in the fragment unchanged.
     */
    public static void injectPresenter(MiguFullProgramListFragment instance, MiguFullProgramPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(MiguFullProgramListFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectNewsListView(MiguFullProgramListFragment instance, INewsListV2 newsListView) {
        instance.newsListView = newsListView;
    }
}
