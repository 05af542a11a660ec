/*
 * Supplies RefreshData by calling TestOppoModule.provideRefreshData on each get, which returns
 * RefreshData.fromAdTestData(). A null from that method fails at once through checkNotNull with
 * the given message.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestOppoModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final TestOppoModule module;

  public TestOppoModule_ProvideRefreshDataFactory(TestOppoModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(TestOppoModule module) {
    return proxyProvideRefreshData(module);
  }

  public static TestOppoModule_ProvideRefreshDataFactory create(TestOppoModule module) {
    return new TestOppoModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(TestOppoModule instance) {
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
