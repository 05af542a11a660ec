package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class CardTransformersInjector4 implements MembersInjector<CardRefreshUseCase9> {

    /**
     * Static hook that passes the injected transformer set to the use case's setter.
     */
    public static void injectTransformers(
            CardRefreshUseCase9 instance,
            Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
