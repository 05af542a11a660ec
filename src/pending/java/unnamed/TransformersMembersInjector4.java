/*
 * Sets a set of ObservableTransformer instances on a GetCardListUseCase as a member-injection
 * step, separate from its construction.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersMembersInjector4 implements MembersInjector<GetCardListUseCase> {
    public static void injectTransformers(GetCardListUseCase getCardListUseCase, Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> transformers) {
        getCardListUseCase.setTransformers(transformers);
    }
}
