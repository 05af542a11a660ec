/*
 * Dagger factory for RefreshData. get routes through provideRefreshData to the proxy, which calls
 * UGCModule.provideRefreshData and rejects a null result with an error message.
 */
package unnamed;

import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.ugc.inject.UGCModule;

public final class RefreshDataFactory4 implements Factory<RefreshData> {
  public final UGCModule module;

  public RefreshDataFactory4(UGCModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideRefreshData(module);
  }

  public static RefreshDataFactory4 create(UGCModule module) {
    return new RefreshDataFactory4(module);
  }

  public static RefreshData provideRefreshData(UGCModule module) {
    return proxyProvideRefreshData(module);
  }

  /**
   * Nothing is cached here; each get asks the module again, so any reuse depends on the module or
   * a scope.
   */
  public static RefreshData proxyProvideRefreshData(UGCModule instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
