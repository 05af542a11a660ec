package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

/**
 * Each get() asks the module again, so no instance is cached here.
 */
public final class ChannelDataFactory implements ProviderFactory<ChannelData> {
  public final PageModule module;

  public ChannelDataFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ChannelData get() {
    return provideChannelData(module);
  }

  public static ChannelDataFactory create(PageModule module) {
    return new ChannelDataFactory(module);
  }

  public static ChannelData provideChannelData(PageModule instance) {
    return provideChannelDataNonNull(instance);
  }

  public static ChannelData provideChannelDataNonNull(PageModule instance) {
    // A null from the module goes through checkNotNull with this message instead of being
    // returned.
    return NullChecks.checkNotNull(instance.provideChannelData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
