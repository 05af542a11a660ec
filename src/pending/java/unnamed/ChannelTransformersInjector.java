/*
 * A static injector that hands a set of card-list ObservableTransformers to a ChannelView through
 * its setTransformers method.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ChannelTransformersInjector implements MembersInjector<ChannelView> {
  public static void injectTransformers(
      ChannelView instance,
      Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
    instance.setTransformers(transformers);
  }
}
