package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersMembersInjector implements MembersInjector<TransformerHost> {

/**
 * Hands the injected transformer set to the host through setTransformers.
 */
public static void injectTransformers(TransformerHost instance, Set<ObservableTransformer<ItemListResult<Card>,ItemListResult<Card>>> transformers) {
    instance.setTransformers(transformers);
  }


}
