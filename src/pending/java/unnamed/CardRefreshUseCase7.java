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

/**
 * One instance per RefreshScope. The repository and both schedulers are handed straight to
 * BaseLoadMoreUseCase.
 */
@RefreshScope
public class CardRefreshUseCase7 extends BaseLoadMoreUseCase<Card, DefaultRefreshPresenter,
        ItemListResult<Card>> {

    @Inject
    public CardRefreshUseCase7(CardListRepository2 repository,
                               @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(
            @LoadMoreUseCaseTransformers Set<ObservableTransformer<ItemListResult<Card>,
                    ItemListResult<Card>>> transformers) {
        super.setTransformers(transformers);
    }

}
