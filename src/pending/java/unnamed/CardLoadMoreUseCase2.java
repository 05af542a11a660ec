/*
 * Supplies the Card load-more use case with no logic of its own: the constructor passes the
 * repository and IO and UI schedulers to LoadMoreUseCase, and an injected setter forwards the
 * transformer set to the base, which applies them to RefreshResponse streams.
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

@RefreshScope
public class CardLoadMoreUseCase2 extends LoadMoreUseCase<Card, ConfigItem, RefreshResponse<Card>> {

    /**
     * The repository and the IO and UI schedulers are passed to the base use case unchanged.
     */
    @Inject
    public CardLoadMoreUseCase2(FMStationCardRepository repository, @IO Scheduler io, @UI Scheduler ui) {
        super(repository, io, ui);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
