/*
 * Dagger members injector that assigns the presenter field of an existing TV program adapter,
 * using a value taken from its provider.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiguTVProgramAdapter_MembersInjector implements MembersInjector<MiguTVProgramAdapter> {
  @Override
  public void injectMembers(MiguTVProgramAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the public field directly, so the field must stay non-private for this to compile.
  public static void injectPresenter(MiguTVProgramAdapter instance, MiguBasePresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<MiguBasePresenter> presenterProvider;

  public MiguTVProgramAdapter_MembersInjector(Provider<MiguBasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
