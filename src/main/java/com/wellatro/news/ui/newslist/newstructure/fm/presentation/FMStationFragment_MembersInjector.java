/*
 * Fills FMStationFragment's three injected fields from providers. injectMembers resolves the
 * presenter, adapter and list view providers in that order and assigns the values directly to the
 * fragment's public fields. The static inject methods let a caller set one field from a value it
 * already has.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FMStationFragment_MembersInjector implements MembersInjector<FMStationFragment> {
  /**
   * Stored unresolved; each is read only when injectMembers runs.
   */
  private final Provider<FMStationPresenter> presenterProvider;

  private final Provider<INewsAdapter> adapterProvider;

  private final Provider<INewsListV2> listViewProvider;

  public FMStationFragment_MembersInjector(
      Provider<FMStationPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider,
      Provider<INewsListV2> listViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.listViewProvider = listViewProvider;
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static MembersInjector<FMStationFragment> create(
      Provider<FMStationPresenter> presenterProvider,
      Provider<INewsAdapter> adapterProvider,
      Provider<INewsListV2> listViewProvider) {
    return new FMStationFragment_MembersInjector(presenterProvider, adapterProvider, listViewProvider);
  }

  @Override
  public void injectMembers(FMStationFragment instance) {
    // Each call resolves a value from every provider and overwrites whatever the field held
    // before, so injecting the same fragment twice replaces all three objects.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectListView(instance, listViewProvider.get());
  }

    /**
     * Writes straight to the field, which is why presenter, adapter and listView must stay
     * reachable from this class.
     */
    public static void injectPresenter(FMStationFragment instance, FMStationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(FMStationFragment instance, INewsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectListView(FMStationFragment instance, INewsListV2 listView) {
        instance.listView = listView;
    }
}
