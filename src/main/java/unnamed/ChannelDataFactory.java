/*
 * Supplies ChannelData to Dagger from one of two module kinds. Each constructor sets exactly one
 * of the two module fields and leaves the other null, and get() picks its path by checking which
 * one is set. Both paths call the module's provideChannelData and reject a null result with the
 * same message.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;

public final class ChannelDataFactory implements Factory<ChannelData> {
  public final ChannelModule module;
  public final PageModule pageModule;

  public ChannelDataFactory(ChannelModule module) {
    this.module = module;
    this.pageModule = null;
  }

  public ChannelDataFactory(PageModule module) {
    this.module = null;
    this.pageModule = module;
  }

  @Override
  public ChannelData get() {
    // The ChannelModule path is taken whenever module is non-null; otherwise pageModule is used.
    return module != null ? provideInstance(module) : provideChannelData(pageModule);
  }

  public static ChannelDataFactory create(ChannelModule module) {
    return new ChannelDataFactory(module);
  }

  public static ChannelDataFactory create(PageModule module) {
    return new ChannelDataFactory(module);
  }

  public static ChannelData provideInstance(ChannelModule module) {
    return provideChannel(module);
  }

  public static ChannelData provideChannel(ChannelModule instance) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module returns null.
    return Preconditions.checkNotNull(instance.provideChannelData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChannelData provideChannelData(PageModule instance) {
    return provideChannelDataNonNull(instance);
  }

  public static ChannelData provideChannelDataNonNull(PageModule instance) {
    return NullChecks.checkNotNullWithMessage(instance.provideChannelData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
