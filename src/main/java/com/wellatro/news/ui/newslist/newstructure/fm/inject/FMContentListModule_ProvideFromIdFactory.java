/*
 * Exposes FMContentListModule.provideFromId as a Factory<String>. get, provideInstance and
 * proxyProvideFromId pass straight through to the module without caching anything.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FMContentListModule_ProvideFromIdFactory implements Factory<String> {
  public final FMContentListModule module;

  public FMContentListModule_ProvideFromIdFactory(FMContentListModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(FMContentListModule module) {
    return proxyProvideFromId(module);
  }

  public static FMContentListModule_ProvideFromIdFactory create(FMContentListModule module) {
    return new FMContentListModule_ProvideFromIdFactory(module);
  }

  public static String proxyProvideFromId(FMContentListModule instance) {
    // The module's constructor does not check for null, so a null fromId fails here with a
    // NullPointerException at the first get.
    return Preconditions.checkNotNull(instance.provideFromId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
