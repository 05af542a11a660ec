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

/**
 * Repository use case for the refresh scope; it loads and transforms ChannelCardList results.
 */
@RefreshScope
public class CardRefreshUseCase5 extends RepositoryUseCase2<Card, LoadMoreRequest, ChannelCardList> {
    @Inject
    public CardRefreshUseCase5(CardRepository2 repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    /**
     * Method injection: the container calls this after construction, passing the set qualified as
     * refresh transformers.
     */
    @Override
    @Inject
    public void setTransformers(
            @RefreshUseCaseTransformers Set<ObservableTransformer<ChannelCardList, ChannelCardList>> transformers) {
        super.setTransformers(transformers);
    }
}
