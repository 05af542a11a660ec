/*
 * Adapts the generic repository use case to cards within one refresh scope. Construction hands the
 * card repository and two schedulers to the base class, and Dagger then calls the injected setter
 * with the refresh transformer set.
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

/**
 * One instance per refresh scope.
 */
@RefreshScope
public class CardRefreshUseCase2 extends RepositoryUseCase2<Card, DefaultRefreshPresenter, RefreshResponse<Card>> {

    /**
     * Both schedulers share a type, so only the qualifiers keep IO as the thread scheduler and UI
     * as the post scheduler.
     */
    @Inject
    public CardRefreshUseCase2(CardListRepository2 repository, @IO Scheduler threadScheduler,
                               @UI Scheduler postScheduler) {
        super(repository, threadScheduler, postScheduler);
    }

    /**
     * Dagger calls this injected method after the constructor, so the transformers are absent
     * during construction.
     */
    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers
                                        Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
        // The override exists only to attach the qualifier that selects the refresh transformer
        // set.
        super.setTransformers(transformers);
    }
}
