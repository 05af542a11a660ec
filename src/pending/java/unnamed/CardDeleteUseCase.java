/*
 * Builds a stream that loads an item for a card through ApiDataSource and, as each item arrives,
 * deletes that item's card from favorites and, unless told not to, from the repositories that
 * UpdatableRepositoryManager returns for its default top-N. The LifecycleUseCase base receives the
 * lifecycle owner and two schedulers. Params carries the card, tag, refId and page title, plus a
 * removeCard flag that the two factory methods set.
 */
package unnamed;

import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class CardDeleteUseCase extends LifecycleUseCase<CardDeleteUseCase.Params, CardItem3> {
    public final ApiDataSource repository = new ApiDataSource();

    public CardDeleteUseCase(LifecycleOwner lifecycleOwner, Scheduler scheduler, Scheduler scheduler2) {
        super(lifecycleOwner, scheduler, scheduler2);
    }

    @Override
    public Observable<CardItem3> buildUserCaseObservable(final Params params) {
        // The repository array is captured when the stream is built, not when an item arrives, so
        // a repository registered in between is not updated.
        final IUpdatableCardListRepository[] operationsList = UpdatableRepositoryManager.getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        // doOnNext runs the deletion as a side effect and passes each item on unchanged to
        // subscribers.
        return this.repository.loadItemInfo(params).doOnNext(new Consumer<CardItem3>() {
            @Override
            public void accept(CardItem3 item) throws Exception {
                Card card = item.card;
                // An item without a card skips both the favorite removal and the repository
                // deletes.
                if (card != null) {
                    FavoriteDBUtil.removeFavoriteDoc(card);
                    // The card's favorite entry is always removed; it leaves every repository only
                    // when removeCard is set.
                    if (params.removeCard) {
                        for (IUpdatableCardListRepository operations : operationsList) {
                            operations.deleteCard(item.card);
                        }
                    }
                }
            }
        });
    }

    public static final class Params {
        public Card card;
        public String refId;
        public String pageTitle;
        public String tag;
        /**
         * Defaults to true, so create removes the card from the repositories and createNoRemove is
         * the factory that turns this off.
         */
        public boolean removeCard = true;

        public static Params create(Card card, String tag, String refId, String pageTitle) {
            Params params = new Params();
            params.card = card;
            params.tag = tag;
            params.refId = refId;
            params.pageTitle = pageTitle;
            return params;
        }

        public static Params createNoRemove(Card card, String tag, String refId, String pageTitle) {
            Params params = new Params();
            params.card = card;
            params.tag = tag;
            params.refId = refId;
            params.pageTitle = pageTitle;
            params.removeCard = false;
            return params;
        }
    }
}
