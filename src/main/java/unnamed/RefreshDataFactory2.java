/*
 * Dagger factory that supplies RefreshData from a TalkRefreshModule: get and provideInstance both
 * lead to proxyProvideRefreshData, which calls the module's provideRefreshData on every request
 * with no caching.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshDataFactory2 implements Factory<RefreshData> {
  public final TalkRefreshModule module;

  public RefreshDataFactory2(TalkRefreshModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshDataFactory2 create(TalkRefreshModule module) {
    return new RefreshDataFactory2(module);
  }

  public static RefreshData provideInstance(TalkRefreshModule module) {
    return proxyProvideRefreshData(module);
  }

  public static RefreshData proxyProvideRefreshData(TalkRefreshModule instance) {
    // A null result is never returned; it throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideRefreshData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
