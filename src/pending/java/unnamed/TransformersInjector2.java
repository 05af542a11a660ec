/*
 * A helper that hands a set of RxJava transformers over FlaggedItemList<Card> to a
 * ChannelRefreshPresenterSource through its setTransformers method.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class TransformersInjector2 implements MembersInjector<ChannelRefreshPresenterSource> {
    public static void setTransformers(
            ChannelRefreshPresenterSource instance,
            Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
        instance.setTransformers(transformers);
    }
}
