/*
 * Supplies RefreshData by calling TestAdModule.provideRefreshData on the held module, which needs
 * no other dependencies. Each get calls the module again, so scope is not applied here.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestAdModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final TestAdModule module;

  public TestAdModule_ProvideRefreshDataFactory(TestAdModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(TestAdModule module) {
    return proxyProvideRefreshData(module);
  }

  public static TestAdModule_ProvideRefreshDataFactory create(TestAdModule module) {
    return new TestAdModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(TestAdModule instance) {
    // A null result fails at once with a NullPointerException naming the @Provides rule.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
