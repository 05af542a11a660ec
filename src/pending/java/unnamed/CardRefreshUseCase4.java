/*
 * Refresh-scoped use case that joins RepositoryUseCase2 with CardRepository5 and an IO request
 * scheduler and UI post scheduler. Dagger calls the @Inject setTransformers method after
 * construction, supplying the @RefreshUseCaseTransformers set. That set is handed to the
 * superclass unchanged.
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
public class CardRefreshUseCase4 extends RepositoryUseCase2<Card, CardRefreshRequest, CardRefreshResponse> {
    @Inject
    public CardRefreshUseCase4(CardRepository5 _repository,
                               @IO Scheduler _requestScheduler,
                               @UI Scheduler _postScheduler) {
        super(_repository, _requestScheduler, _postScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<CardRefreshResponse, CardRefreshResponse>> transformers) {
        super.setTransformers(transformers);
    }
}
