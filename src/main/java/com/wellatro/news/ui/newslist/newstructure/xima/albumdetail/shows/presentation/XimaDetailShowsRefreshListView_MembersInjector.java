/*
 * Dagger members injector that attaches a provided XimaDetailShowsAdapter to an existing
 * XimaDetailShowsRefreshListView by calling its setter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaDetailShowsRefreshListView_MembersInjector implements MembersInjector<XimaDetailShowsRefreshListView> {
  private final Provider<XimaDetailShowsAdapter> adapterProvider;

  public XimaDetailShowsRefreshListView_MembersInjector(
      Provider<XimaDetailShowsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<XimaDetailShowsRefreshListView> create(
      Provider<XimaDetailShowsAdapter> adapterProvider) {
    return new XimaDetailShowsRefreshListView_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(XimaDetailShowsRefreshListView instance) {
    // Resolves the adapter provider on every call, then delegates to the static injector.
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  /**
   * Shared with the factory's provideInstance, so both paths attach the adapter the same way.
   */
  public static void injectSetRefreshAdapter(XimaDetailShowsRefreshListView instance, XimaDetailShowsAdapter adapter) {  
    instance.setRefreshAdapter(adapter);
  }
}
