/*
 * Dagger members-injector helper that hands a set of channel card list transformers to a
 * ChannelPageDataSource through its setter.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersMembersInjector6 implements MembersInjector<ChannelPageDataSource> {
  public static void injectTransformers(ChannelPageDataSource instance,
      Set<ObservableTransformer<ChannelCardList, ChannelCardList>> transformers) {
    instance.setTransformers(transformers);
  }
}
