/*
 * Dagger factory that asks TransformerModule.createTransformers for the set of
 * ObservableTransformers applied to FlaggedListResponse<Card> streams, using the ChannelData read
 * from its Provider. get delegates through provideInstance to provideTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TransformerSetFactory6
    implements Factory<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> {
  public final TransformerModule module;

  public final Provider<ChannelData> channelDataProvider;

  public TransformerSetFactory6(
      TransformerModule module,
      Provider<ChannelData> channelDataProvider) {
    this.module = module;
    this.channelDataProvider = channelDataProvider;
  }

  @Override
  public Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> get() {
    // Each call reads channelDataProvider and calls the module again; the factory stores no
    // result.
    return provideInstance(module, channelDataProvider);
  }

  public static TransformerSetFactory6 create(
      TransformerModule module,
      Provider<ChannelData> channelDataProvider) {
    return new TransformerSetFactory6(module, channelDataProvider);
  }

  public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideInstance(TransformerModule module, Provider<ChannelData> channelDataProvider) {
    return provideTransformers(module, channelDataProvider.get());
  }

  public static Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> provideTransformers(
      TransformerModule instance, ChannelData channelData) {
    // The module's set passes through NullChecks.checkNotNullWithMessage, tagged with the message
    // for a non-@Nullable @Provides method.
    return NullChecks.checkNotNullWithMessage(instance.createTransformers(
      channelData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
