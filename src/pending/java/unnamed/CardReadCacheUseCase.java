/*
 * A CachedUseCase over Card, held in the refresh scope, that the injector builds from a
 * CardListRepository2 and the IO and UI schedulers. The setTransformers override adds no behaviour
 * of its own. Its @Inject and @ReadCacheUseCaseTransformers annotations make the injector call it
 * after construction with that qualified transformer set, which is handed to the superclass.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class CardReadCacheUseCase extends CachedUseCase<Card> {
    @Inject
    public CardReadCacheUseCase(CardListRepository2 cardRepository,
                                @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(cardRepository, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@ReadCacheUseCaseTransformers Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
