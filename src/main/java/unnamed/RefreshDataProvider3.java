/*
 * Dagger factory that asks a RefreshModule4 instance for its RefreshData binding. The static
 * create and provide methods let callers use it without an instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;

public final class RefreshDataProvider3 implements Factory<RefreshData> {
  public final RefreshModule4 module;

  public RefreshDataProvider3(RefreshModule4 module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideRefreshData(module);
  }

  public static RefreshDataProvider3 create(RefreshModule4 module) {
    return new RefreshDataProvider3(module);
  }

  public static RefreshData provideRefreshData(RefreshModule4 instance) {
    return proxyProvideRefreshData(instance);
  }

  /**
   * A null from the module makes checkNotNullWithMessage fail with this message instead of
   * returning a missing dependency.
   */
  public static RefreshData proxyProvideRefreshData(RefreshModule4 instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideRefreshData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
