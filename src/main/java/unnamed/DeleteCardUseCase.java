/*
 * Deletes a card as an RxJava use case tied to a lifecycle owner. On subscribe it clears the
 * card's favorite entry and records it as deleted, unless its type is exempt, then asks each of
 * the top repositories from UpdatableRepositoryManager to drop it, emits the card as a CardItem3
 * and completes. The schedulers are handed to the base class.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

public class DeleteCardUseCase extends LifecycleUseCase<CardWrapper, CardItem3> {

    public DeleteCardUseCase(LifecycleOwner lifecycleOwner, Scheduler observeOn, Scheduler subscribeOn) {
        super(lifecycleOwner, observeOn, subscribeOn);
    }

    @Override
    public Observable<CardItem3> buildUserCaseObservable(final CardWrapper wrapper) {
        // The repositories are peeked once, when the observable is built, and every subscription
        // reuses that array.
        final IUpdatableCardListRepository[] operations = UpdatableRepositoryManager.getInstance().peekTopNRepository(UpdatableRepositoryManager.DEFAULT_TOP_N);
        return Observable.create(new ObservableOnSubscribe<CardItem3>() {
            @Override
            public void subscribe(ObservableEmitter<CardItem3> emitter) throws Exception {
                // With a null card nothing is emitted and the stream just completes.
                if (wrapper.card != null) {
                    // Cards of type "insight_pin_reco" keep their favorite entry and are not marked
                    // deleted, but every list operation still removes them.
                    if (!"insight_pin_reco".equals(wrapper.card.cType)) {
                        FavoriteDBUtil.removeFavoriteDoc(wrapper.card);
                        GlobalDataCache.getInstance().addToDeletedDocList(wrapper.card);
                    }
                    for (IUpdatableCardListRepository operation : operations) {
                        operation.deleteCard(wrapper.card);
                    }
                    emitter.onNext(CardItem3.ofCard(wrapper.card));
                }
                emitter.onComplete();
            }
        });
    }
}
