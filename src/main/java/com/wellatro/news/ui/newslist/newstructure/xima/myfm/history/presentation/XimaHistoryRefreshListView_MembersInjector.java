/*
 * Applies method injection to XimaHistoryRefreshListView by handing it a XimaHistoryAdapter
 * through setRefreshAdapter.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaHistoryRefreshListView_MembersInjector implements MembersInjector<XimaHistoryRefreshListView> {
  private final Provider<XimaHistoryAdapter> adapterProvider;

  public XimaHistoryRefreshListView_MembersInjector(
      Provider<XimaHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<XimaHistoryRefreshListView> create(
      Provider<XimaHistoryAdapter> adapterProvider) {
    return new XimaHistoryRefreshListView_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(XimaHistoryRefreshListView instance) {
    injectSetRefreshAdapter(instance, adapterProvider.get());
  }

  /**
   * Calls the list view's setter rather than writing a field, so the adapter goes through
   * setAdapter.
   */
  public static void injectSetRefreshAdapter(XimaHistoryRefreshListView instance, XimaHistoryAdapter adapter) {
    instance.setRefreshAdapter(adapter);
  }
}
