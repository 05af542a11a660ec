package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector4 implements MembersInjector<TransformersTarget> {
    /**
     * Hands the whole transformer set to the target through its setter.
     */
    public static void injectTransformers(TransformersTarget instance, Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
