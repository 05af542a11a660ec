/*
 * Refresh use case for card lists. Constructor injection passes the repository and the IO and UI
 * schedulers to RepositoryUseCase2. A method-injected set of RefreshResponse transformers is then
 * handed to the base class, and the instance's lifetime follows @RefreshScope.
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
import com.wellatro.thor.domain.bean.RefreshResponse;

@RefreshScope
public class LiveCardRefreshUseCase
        extends RepositoryUseCase2<Card, ErrorMessage, RefreshResponse<Card>> {

    @Inject
    public LiveCardRefreshUseCase(CardListRepository3 repository,
                                  @IO Scheduler ioScheduler,
                                  @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
        super.setTransformers(transformers);

    }
}
