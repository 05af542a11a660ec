/*
 * Injection helper that passes a set of RxJava transformers for flagged card lists to a
 * CardRefreshUseCase6 instance through its setter.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ChannelMembersInjector implements MembersInjector<CardRefreshUseCase6> {

    public static void injectTransformers(CardRefreshUseCase6 instance, Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
