/*
 * A lifecycle-bound use case that loads card detail for a request from its own ApiDataSource. It
 * turns each response's comment into refresh parameters. It then asks the currently peeked
 * updatable list repository to update the request's card. The repository is looked up once, when
 * the observable is built, not when it emits.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;

public class CardUpdateUseCase extends LifecycleUseCase<CardRequest, RefreshParams> {
    public final ApiDataSource cardRepository;

    @Inject
    public CardUpdateUseCase(LifecycleOwner owner, Scheduler executionThread, Scheduler postExecutionThread) {
        super(owner, executionThread, postExecutionThread);
        // The data source is created here rather than injected, so each use case has its own
        // instance.
        cardRepository = new ApiDataSource();
    }

    @Override
    public Observable<RefreshParams> buildUserCaseObservable(final CardRequest request) {
        final IUpdatableCardListRepository operations = UpdatableRepositoryManager.getInstance().peekRepository();
        return cardRepository.loadCardDetail(request)
                .flatMap(new Function<AddCommentRequest, ObservableSource<RefreshParams>>() {
                    @Override
                    public ObservableSource<RefreshParams> apply(AddCommentRequest response) throws Exception {
                        // Only the comment slot is filled. The first argument is null and the last
                        // is an empty string.
                        return Observable.just(RefreshParams.of(null, response.getComment(), ""));
                    }
                })
                .doOnNext(new Consumer<RefreshParams>() {
                    @Override
                    public void accept(RefreshParams refreshParams) {
                        Card card = request.mCard;
                        // A null card skips the repository update, but the refresh parameters
                        // still flow downstream.
                        if (card == null) {
                            return;
                        }

                        operations.updateListCard(card, 4);
                    }
                });
    }
}
