/*
 * Injectable, refresh-scoped load-more use case for Card lists. Dagger builds it with
 * CardRepository and the @IO and @UI schedulers, and it passes all three unchanged to
 * LoadMoreUseCase.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

@RefreshScope
public class CardListLoader extends LoadMoreUseCase<Card, ErrorMessageException, CardList2> {

    @Inject
    public CardListLoader(CardRepository repository, @IO Scheduler backgroundScheduler, @UI Scheduler uiScheduler) {
        super(repository, backgroundScheduler, uiScheduler);
    }
}
