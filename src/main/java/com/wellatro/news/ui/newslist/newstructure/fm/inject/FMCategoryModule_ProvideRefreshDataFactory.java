/*
 * Exposes FMCategoryModule.provideRefreshData as a Factory. get, provideInstance and
 * proxyProvideRefreshData each pass straight down to the module. Each get calls the module again,
 * so any caching comes from whatever wraps this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FMCategoryModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final FMCategoryModule module;

  public FMCategoryModule_ProvideRefreshDataFactory(FMCategoryModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(FMCategoryModule module) {
    return proxyProvideRefreshData(module);
  }

  public static FMCategoryModule_ProvideRefreshDataFactory create(FMCategoryModule module) {
    return new FMCategoryModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(FMCategoryModule instance) {
    // A null result from the module is stopped here with a NullPointerException carrying this
    // message, so it never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
