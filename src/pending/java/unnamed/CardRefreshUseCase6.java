/*
 * Card-list use case used for refreshes, passing its repository and two schedulers to
 * CardListUseCase and getting its stream transformers from the update-qualified injected set.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * One instance is kept for the lifetime of the refresh scope rather than created per injection.
 */
@RefreshScope
public class CardRefreshUseCase6 extends CardListUseCase {
    @Inject
    public CardRefreshUseCase6(CardRepository5 repository, @IO Scheduler postExecutionThread, @UI Scheduler uiThread) {
        super(repository, postExecutionThread, uiThread);
    }

    /**
     * The override only exists so that the injector calls it with the set bound under the update
     * qualifier; all handling stays in the superclass.
     */
    @Inject
    @Override
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
