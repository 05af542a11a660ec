/*
 * Refresh-scoped load-more use case for cards, built by injection from a CardRepository5 and the
 * IO and UI schedulers. After construction, Dagger also calls setTransformers with the set bound
 * under LoadMoreUseCaseTransformers and passes it unchanged to the base class. The override
 * carries the @Inject and qualifier annotations that let the set be injected.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

@RefreshScope
public class RefreshLoadMoreUseCase extends LoadMoreUseCase<Card, LoadMoreParams, LoadMoreResult> {
    @Inject
    public RefreshLoadMoreUseCase(CardRepository5 repository, @IO Scheduler executionThread, @UI Scheduler uiThread) {
        super(repository, executionThread, uiThread);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<LoadMoreResult, LoadMoreResult>> transformers) {
        super.setTransformers(transformers);
    }
}
