/*
 * Hands a set of card-list transformers to a TransformerHost through its setter, leaving storage
 * to the host.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersMembersInjector3 implements MembersInjector2<TransformerHost> {
    public static void injectTransformers(
            TransformerHost instance,
            Set<ObservableTransformer<CardListBase<Card>, CardListBase<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
