/*
 * Card list use case with no logic of its own. It fixes LoadMoreUseCase's type parameters to Card,
 * DefaultRefreshPresenter and RefreshResponse of Card, and lets injection supply every dependency.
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
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * One instance per RefreshScope. The repository and both schedulers are handed straight to
 * LoadMoreUseCase.
 */
@RefreshScope
public class CardRefreshUseCase7 extends LoadMoreUseCase<Card, DefaultRefreshPresenter,
        RefreshResponse<Card>> {

    /**
     * The IO and UI qualifiers tell the injector which Scheduler binding goes to each parameter.
     */
    @Inject
    public CardRefreshUseCase7(CardListRepository2 repository,
                               @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(
            @LoadMoreUseCaseTransformers Set<ObservableTransformer<RefreshResponse<Card>,
                    RefreshResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }

}
