/*
 * Refresh-scoped use case wired by dependency injection. The constructor passes the card data
 * source and the IO and UI schedulers to RepositoryUseCase2. As an injected method,
 * setTransformers runs after construction and forwards the CardList4 transformers bound under
 * RefreshUseCaseTransformers to the base class.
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
public class CardRefreshPresenter extends RepositoryUseCase2<Card, CardRefreshRequest, CardList4> {

    @Inject
    public CardRefreshPresenter(ChannelRepository2 dataSource,
                                @IO Scheduler ioScheduler,
                                @UI Scheduler uiScheduler) {
        super(dataSource, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<CardList4, CardList4>> transformers) {
        super.setTransformers(transformers);
    }
}
