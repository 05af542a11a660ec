/*
 * Dagger factory that yields ChannelData by calling provideChannelData on the held RefreshModule6
 * on each get(), with no caching in this class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelDataFactory3 implements Factory<ChannelData> {
  public final RefreshModule6 module;

  public ChannelDataFactory3(RefreshModule6 module) {
    this.module = module;
  }

  @Override
  public ChannelData get() {
    return proxyProvideChannelData(module);
  }

  public static ChannelDataFactory3 create(RefreshModule6 module) {
    return new ChannelDataFactory3(module);
  }

  public static ChannelData proxyProvideChannelData(RefreshModule6 instance) {
    return provideChannelData(instance);
  }

  public static ChannelData provideChannelData(RefreshModule6 instance) {
    // A null from the module throws NullPointerException with this message instead of passing a
    // null on.
    return Preconditions.checkNotNull(instance.provideChannelData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
