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
 * One instance per refresh scope.
 */
@RefreshScope
public class CardRefreshUseCase2 extends RepositoryUseCase2<Card, DefaultRefreshPresenter, ItemListResult<Card>> {

    @Inject
    public CardRefreshUseCase2(CardListRepository2 repository, @IO Scheduler threadScheduler,
                               @UI Scheduler postScheduler) {
        super(repository, threadScheduler, postScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers
                                        Set<ObservableTransformer<ItemListResult<Card>, ItemListResult<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
