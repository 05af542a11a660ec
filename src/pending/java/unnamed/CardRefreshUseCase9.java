/*
 * Card refresh use case that hands its repository and the IO and UI schedulers to
 * RepositoryUseCase.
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
public class CardRefreshUseCase9 extends RepositoryUseCase<Card, CardRefreshRequest, RefreshResponse<Card>> {

    @Inject
    public CardRefreshUseCase9(CardRefreshRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
