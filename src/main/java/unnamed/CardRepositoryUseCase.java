/*
 * Wires the push-news repository into the generic repository use case for cards, with one instance
 * per refresh scope. Dagger supplies the repository, an IO scheduler for subscribing and a UI
 * scheduler for observing. After construction, Dagger also injects the qualified set of response
 * transformers through setTransformers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListResponse;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRequest;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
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
public class CardRepositoryUseCase extends RepositoryUseCase2<Card, PushNewsListRequest, PushNewsListResponse> {

    @Inject
    public CardRepositoryUseCase(PushNewsListRepository repository,
                                 @IO Scheduler subscribeScheduler,
                                 @UI Scheduler observeScheduler) {
        super(repository, subscribeScheduler, observeScheduler);
    }

    /**
     * Overridden only to carry the injection annotations; the qualifier selects which transformer
     * set Dagger passes on to the parent.
     */
    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> transformers) {
        super.setTransformers(transformers);
    }
}
