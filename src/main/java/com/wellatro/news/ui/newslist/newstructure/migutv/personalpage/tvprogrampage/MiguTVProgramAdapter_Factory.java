/*
 * Dagger factory that builds the TV program adapter. It constructs the adapter from the provided
 * Context and then sets its presenter field through the members injector.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiguTVProgramAdapter_Factory implements Factory<MiguTVProgramAdapter> {
  // Each get() pulls a fresh value from these providers; whether instances repeat depends on the
  // providers' scope.
  public final Provider<Context> contextProvider;

  public final Provider<MiguBasePresenter> presenterProvider;

  public MiguTVProgramAdapter_Factory(Provider<Context> contextProvider,
      Provider<MiguBasePresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MiguTVProgramAdapter get() {
    return provideInstance(contextProvider, presenterProvider);
  }

  public static MiguTVProgramAdapter provideInstance(Provider<Context> contextProvider,
      Provider<MiguBasePresenter> presenterProvider) {
    // Construction comes first and field injection second, so the presenter is not available
    // during the adapter's constructor.
    MiguTVProgramAdapter instance = new MiguTVProgramAdapter(contextProvider.get());
    MiguTVProgramAdapter_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Static entry point the component uses to wrap both providers into a factory.
  public static MiguTVProgramAdapter_Factory create(Provider<Context> contextProvider,
      Provider<MiguBasePresenter> presenterProvider) {
    return new MiguTVProgramAdapter_Factory(contextProvider, presenterProvider);
  }
}
