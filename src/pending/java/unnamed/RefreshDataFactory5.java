/*
 * Dagger factory that asks RefreshModule2 for a RefreshData on every get, without caching, and
 * throws NullPointerException if the module returns null.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshDataFactory5 implements Factory<RefreshData> {
  public final RefreshModule2 module;

  public RefreshDataFactory5(RefreshModule2 module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshDataFactory5 create(RefreshModule2 module) {
    return new RefreshDataFactory5(module);
  }

  public static RefreshData provideInstance(RefreshModule2 module) {
    return provideRefreshData(module);
  }

  public static RefreshData provideRefreshData(RefreshModule2 instance) {
    // The null check enforces the non-@Nullable provider contract at the moment the object is
    // created.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
