/*
 * Dagger factory that returns TestModule.provideRefreshData for each get(). It fails with a
 * NullPointerException if that method returns null.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final TestModule module;

  public TestModule_ProvideRefreshDataFactory(TestModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(TestModule module) {
    return proxyProvideRefreshData(module);
  }

  public static TestModule_ProvideRefreshDataFactory create(TestModule module) {
    return new TestModule_ProvideRefreshDataFactory(module);
  }

  /**
   * checkNotNull turns a null result into a NullPointerException that carries this message.
   */
  public static RefreshData proxyProvideRefreshData(TestModule instance) {
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
