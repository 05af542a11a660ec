/*
 * Assigns the presenter, list view and adapter to the fragment's public @Inject fields. The
 * instance path reads one provider per field, while the static inject methods let the component
 * pass objects it already has.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XimaHistoryFragment_MembersInjector implements MembersInjector<XimaHistoryFragment> {
  private final Provider<XimaHistoryPresenter> presenterProvider;

  private final Provider<XimaHistoryRefreshListView> listViewProvider;

  private final Provider<XimaHistoryAdapter> adapterProvider;

  public XimaHistoryFragment_MembersInjector(
      Provider<XimaHistoryPresenter> presenterProvider,
      Provider<XimaHistoryRefreshListView> listViewProvider,
      Provider<XimaHistoryAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<XimaHistoryFragment> create(
      Provider<XimaHistoryPresenter> presenterProvider,
      Provider<XimaHistoryRefreshListView> listViewProvider,
      Provider<XimaHistoryAdapter> adapterProvider) {
    return new XimaHistoryFragment_MembersInjector(presenterProvider, listViewProvider, adapterProvider);
  }

  /**
   * Reads the providers in field order: presenter, list view, adapter. With DoubleCheck providers,
   * the adapter here is the one the list view received.
   */
  @Override
  public void injectMembers(XimaHistoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * A plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectPresenter(XimaHistoryFragment instance, XimaHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(XimaHistoryFragment instance, XimaHistoryRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(XimaHistoryFragment instance, XimaHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
