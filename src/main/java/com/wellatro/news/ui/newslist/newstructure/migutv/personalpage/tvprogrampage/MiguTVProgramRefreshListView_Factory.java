/*
 * Dagger factory for the TV program list view. It builds the view from the provided Context and
 * then calls its injected setRefreshAdapter with the provided adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiguTVProgramRefreshListView_Factory implements Factory<MiguTVProgramRefreshListView> {
  public final Provider<Context> contextProvider;

  public final Provider<MiguTVProgramAdapter> adapterProvider;

  public MiguTVProgramRefreshListView_Factory(Provider<Context> contextProvider,
      Provider<MiguTVProgramAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MiguTVProgramRefreshListView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static MiguTVProgramRefreshListView provideInstance(Provider<Context> contextProvider,
      Provider<MiguTVProgramAdapter> adapterProvider) {
    // The constructor sets the layout and spacing first; the adapter is attached afterwards.
    MiguTVProgramRefreshListView instance = new MiguTVProgramRefreshListView(contextProvider.get());
    MiguTVProgramRefreshListView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  // Static entry point the component uses to wrap both providers into a factory.
  public static MiguTVProgramRefreshListView_Factory create(Provider<Context> contextProvider,
      Provider<MiguTVProgramAdapter> adapterProvider) {
    return new MiguTVProgramRefreshListView_Factory(contextProvider, adapterProvider);
  }
}
