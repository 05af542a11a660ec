/*
 * Dagger members injector for the TV program fragment. injectMembers fills the presenter, list
 * view and adapter from their providers in that order, and the static methods write the fragment's
 * public fields directly.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiguTVProgramFragment_MembersInjector implements MembersInjector<MiguTVProgramFragment> {
  @Override
  public void injectMembers(MiguTVProgramFragment instance) {
    // The providers are read in field order. Which instances come back, and whether the list
    // view's adapter is the same object as this adapter, depends on the component's scoping.
    injectPresenter(instance, presenterProvider.get());
    injectListView(instance, listViewProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(MiguTVProgramFragment instance, MiguBasePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectListView(MiguTVProgramFragment instance,
      MiguTVProgramRefreshListView listView) {
    instance.listView = listView;
  }

  public static void injectAdapter(MiguTVProgramFragment instance, MiguTVProgramAdapter adapter) {
    instance.adapter = adapter;
  }

  // Each provider is read once for every injectMembers call.
  private final Provider<MiguBasePresenter> presenterProvider;

  private final Provider<MiguTVProgramRefreshListView> listViewProvider;

  private final Provider<MiguTVProgramAdapter> adapterProvider;

  public MiguTVProgramFragment_MembersInjector(Provider<MiguBasePresenter> presenterProvider,
      Provider<MiguTVProgramRefreshListView> listViewProvider,
      Provider<MiguTVProgramAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.listViewProvider = listViewProvider;
    this.adapterProvider = adapterProvider;
  }
}
