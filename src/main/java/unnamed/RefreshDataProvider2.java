/*
 * Dagger factory that supplies RefreshData from a RefreshDataModule. get and provideRefreshData
 * both end in provideNonNullRefreshData, which calls the module on every request.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;

public final class RefreshDataProvider2 implements Factory<RefreshData> {
  private final RefreshDataModule module;

  public RefreshDataProvider2(RefreshDataModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideRefreshData(module);
  }

  public static RefreshDataProvider2 create(RefreshDataModule module) {
    return new RefreshDataProvider2(module);
  }

  public static RefreshData provideRefreshData(RefreshDataModule instance) {
    return provideNonNullRefreshData(instance);
  }

  public static RefreshData provideNonNullRefreshData(RefreshDataModule instance) {
    // A null from the module is rejected by NullChecks with this message instead of being returned
    // to the injector.
    return NullChecks.checkNotNullWithMessage(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
