/*
 * Dagger members injector that attaches an adapter to an existing TV program list view by calling
 * its injected setter with a value from the provider.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiguTVProgramRefreshListView_MembersInjector implements MembersInjector<MiguTVProgramRefreshListView> {
  @Override
  public void injectMembers(MiguTVProgramRefreshListView instance) {
    injectSetRefreshAdapter(instance, refreshAdapterProvider.get());
  }

  // Goes through the public setter rather than a field, so the list's setAdapter call runs as part
  // of injection.
  public static void injectSetRefreshAdapter(MiguTVProgramRefreshListView instance,
      MiguTVProgramAdapter refreshAdapter) {
    instance.setRefreshAdapter(refreshAdapter);
  }

  private final Provider<MiguTVProgramAdapter> refreshAdapterProvider;

  public MiguTVProgramRefreshListView_MembersInjector(
      Provider<MiguTVProgramAdapter> refreshAdapterProvider) {
    this.refreshAdapterProvider = refreshAdapterProvider;
  }
}
