/*
 * Card-list use case that passes its repository and its IO and UI schedulers to
 * RepositoryUseCase2, and receives its CardListState transformers through injection.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class CardRefreshUseCase extends RepositoryUseCase2<Card, CardRefreshRequest2, CardListState> {

    @Inject
    public CardRefreshUseCase(VideoLiveCardRepository2 repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<CardListState, CardListState>> transformers) {
        super.setTransformers(transformers);
    }
}
