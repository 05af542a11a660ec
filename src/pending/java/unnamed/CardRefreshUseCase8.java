/*
 * Wires a card refresh use case into refresh-scoped injection. The base class receives the card
 * repository and two schedulers, and the injector then supplies a set of refresh transformers
 * through the setter.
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
 * Generic arguments fix the item as Card, the parameter as ConfigItem and the result as
 * RefreshResponse of Card.
 */
@RefreshScope
public class CardRefreshUseCase8 extends RepositoryUseCase2<Card, ConfigItem, RefreshResponse<Card>> {

    /**
     * The repository is injected, together with the IO scheduler for fetching and the UI scheduler
     * for results.
     */
    @Inject
    public CardRefreshUseCase8(FMStationCardRepository repository,
                                    @IO Scheduler fetchScheduler,
                                    @UI Scheduler resultScheduler) {
        super(repository, fetchScheduler, resultScheduler);
    }

    /**
     * Overridden only to carry the injection annotations. The qualifier selects the refresh
     * transformer set, and the injector calls this after the constructor.
     */
    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }

}
