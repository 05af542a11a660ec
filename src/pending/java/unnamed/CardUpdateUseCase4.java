/*
 * Sends a like request through CardActionRepository and, for each result it emits, pushes the
 * request's card into the shared card list. The list operations object is taken from
 * UpdatableRepositoryManager once, when the observable is built. A request without a card sends
 * normally but leaves the local list unchanged.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;

/**
 * 用于更新Card数据
 */
public class CardUpdateUseCase4 extends LifecycleUseCase<CardRequest, RefreshParams> {
    public final CardActionRepository repository;

    public CardUpdateUseCase4(Scheduler ioThread, Scheduler mainThread) {
        super(ioThread, mainThread);
        repository = new CardActionRepository();
    }

    @Override
    public Observable<RefreshParams> buildUserCaseObservable(CardRequest request) {
        IUpdatableCardListRepository op = UpdatableRepositoryManager.getInstance().peekRepository();
        return repository.sendLikeRequest(request)
                .doOnNext(new Consumer<RefreshParams>() {
                    @Override
                    public void accept(RefreshParams refreshParams) {
                        Card card = request.mCard;
                        // The emitted result is never inspected, so only the request's card
                        // decides whether the list is updated.
                        if (card == null) {
                            return;
                        }
                        op.updateListCard(card, 6);
                    }
                });
    }
}
