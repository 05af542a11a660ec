/*
 * Wraps the base list-update use case so that its stream and its entry in the shared
 * UpdatableRepositoryManager end together. The repository is registered only after super.execute
 * has started the fetch. The error handler turns a lifecycle-end disposal into normal completion
 * and passes every other error on.
 */
package unnamed;

import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.FetchUpdatedListUseCase;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.data.card.Card;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.UpdateResponse;

/**
 * While running, its repository is registered in UpdatableRepositoryManager under hashCode(). The entry
 * is removed on dispose or when the lifecycle reaches its end.
 */
@RefreshScope
public class CardListUseCase extends FetchUpdatedListUseCase<Card> {
    @Inject
    public CardListUseCase(IUpdatableCardListRepository cardListOperations,
                           @IO Scheduler subscribeScheduler,
                           @UI Scheduler observeScheduler) {
        super(cardListOperations, subscribeScheduler, observeScheduler);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Removes by the same hashCode key that execute pushed under, so the two calls only pair
        // up if hashCode stays stable for this object.
        UpdatableRepositoryManager.getInstance().popRepository(hashCode());
    }

    @Override
    public Observable<UpdateResponse<Card>> buildUserCaseObservable(UpdateRequest requestParam) {
        return super.buildUserCaseObservable(requestParam)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<UpdateResponse<Card>>>() {
                    @Override
                    public ObservableSource<UpdateResponse<Card>> apply(Throwable throwable) throws Exception {
                        // A lifecycle-end disposal is not treated as a failure. The entry is
                        // removed and the stream completes empty, so the subscriber sees
                        // onComplete instead of onError.
                        if (throwable instanceof DisposeDueToReachEndLifecycleEventException) {
                            UpdatableRepositoryManager.getInstance().popRepository(CardListUseCase.this.hashCode());
                            return Observable.empty();
                        }
                        // Any other error is re-emitted unchanged, and the registration stays in
                        // place until dispose is called.
                        return Observable.error(throwable);
                    }
                });
    }

    @Override
    public void execute(UpdateRequest requestParam, DisposableObserver<UpdateResponse<Card>> disposableObserver) {
        super.execute(requestParam, disposableObserver);
        // Only IUpdatableCardListRepository repositories are registered. The repository field is public and
        // can be reassigned after construction.
        if (repository instanceof IUpdatableCardListRepository) {
            UpdatableRepositoryManager.getInstance().pushRepository(hashCode(), (IUpdatableCardListRepository) repository);
        }
    }

}
