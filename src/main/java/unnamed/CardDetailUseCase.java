/*
 * Lifecycle-bound use case that turns a wrapped card into a single CardItem3 holding its full
 * content. The content comes from whichever repository UpdatableRepositoryManager currently
 * exposes. The lifecycle owner and both schedulers go straight to LifecycleUseCase.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.SpecificDocCannotFoundException;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class CardDetailUseCase extends LifecycleUseCase<CardWrapper, CardItem3> {

    public CardDetailUseCase(LifecycleOwner lifecycleOwner, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(lifecycleOwner, subscribeScheduler, observeScheduler);
    }

    @Override
    public Observable<CardItem3> buildUserCaseObservable(CardWrapper requestParam) {
        // The lookup runs when the observable is built, not when it is subscribed. A null card
        // becomes an error stream carrying SpecificDocCannotFoundException, so a subscriber sees
        // either one item or one error.
        Card card = UpdatableRepositoryManager.getInstance().peekRepository().fetchCardContent(requestParam.card);
        if (card != null) {
            return Observable.just(CardItem3.ofCard(card));
        } else {
            return Observable.error(new SpecificDocCannotFoundException());
        }
    }

}
