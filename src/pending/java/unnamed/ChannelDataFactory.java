package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

/**
 * Each get asks module again; nothing is cached here.
 */
public final class ChannelDataFactory implements Factory<ChannelData> {
  public final ChannelModule module;

  public ChannelDataFactory(ChannelModule module) {
    this.module = module;
  }

  @Override
  public ChannelData get() {
    return provideInstance(module);
  }

  public static ChannelDataFactory create(ChannelModule module) {
    return new ChannelDataFactory(module);
  }

  public static ChannelData provideInstance(ChannelModule module) {
    return provideChannel(module);
  }

  public static ChannelData provideChannel(ChannelModule instance) {
    // Rejects a null from provideChannelData with this message.
    return Preconditions.checkNotNull(instance.provideChannelData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
