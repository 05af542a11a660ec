/*
 * Refresh-scoped use case that loads cards from the discovery feed repository on the injected IO
 * and UI schedulers. The constructor adds a paging transformer and then a card-list error handler,
 * in that order.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class FeedListUseCase extends TransformerUseCase<Card, ChannelIdEvent, CardList3> {
    @Inject
    public FeedListUseCase(DiscoveryFeedRepository discoveryFeedRepository,
                           @IO Scheduler scheduler2,
                           @UI Scheduler scheduler3) {
        super(discoveryFeedRepository, scheduler2, scheduler3);
        this.addTransformer(new PagingTransformer<>());
        this.addTransformer(new CardListErrorHandler<>());
    }
}
