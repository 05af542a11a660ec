/*
 * Fills the three injected fields of a DiscoveryFragment from providers. injectMembers calls each
 * provider once per call, in the order presenter, list view, adapter, and assigns each result
 * through a static helper that sets one field. The helpers are public and static, so other code
 * can set a single field without the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<DiscoveryPresenter> presenterProvider;

  private final Provider<INewsListV2> listViewProvider;

  private final Provider<INewsAdapter> adapterProvider;

  public DiscoveryFragment_MembersInjector(
      Provider<DiscoveryPresenter> presenterProvider,
      Provider<INewsListV2> listViewProvider,
      Provider<INewsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // A new value is fetched on every injectMembers call. Whether it is shared across fragments
    // depends on the providers passed in.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so DiscoveryFragment.presenter must stay visible to this class.
   * The same holds for the other two helpers.
   */
  public static void injectPresenter(DiscoveryFragment instance, DiscoveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(DiscoveryFragment instance, INewsListV2 listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(DiscoveryFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
