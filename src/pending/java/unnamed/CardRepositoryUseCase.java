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
 * Lives in RefreshScope. Repository work subscribes on the IO scheduler and results are observed
 * on the UI scheduler.
 */
@RefreshScope
public class CardRepositoryUseCase extends RepositoryUseCase2<Card, RefreshParams, TransformItem> {

    @Inject
    public CardRepositoryUseCase(CardRepository4 repository,
                                 @IO Scheduler subscribeScheduler,
                                 @UI Scheduler observeScheduler) {
        super(repository, subscribeScheduler, observeScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<TransformItem, TransformItem>> transformers) {
        super.setTransformers(transformers);
    }
}
