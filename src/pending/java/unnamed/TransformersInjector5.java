/*
 * Members injector whose static injectTransformers hands a set of FlaggedItemList<Card>
 * transformers to a CardUseCase through setTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector5 implements MembersInjector<CardUseCase> {

    public static void injectTransformers(final CardUseCase instance, final Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
