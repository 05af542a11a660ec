package unnamed;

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
 * While running, its repository is registered in CardRepositoryHolder under hashCode(). The entry
 * is removed on dispose or when the lifecycle reaches its end.
 */
@RefreshScope
public class CardListUseCase extends RepositoryUseCase<Card> {
    @Inject
    public CardListUseCase(CardListOperations cardListOperations,
                           @IO Scheduler subscribeScheduler,
                           @UI Scheduler observeScheduler) {
        super(cardListOperations, subscribeScheduler, observeScheduler);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The key must match the one used in execute.
        CardRepositoryHolder.getInstance().remove(hashCode());
    }

    @Override
    public Observable<UpdateResponse<Card>> buildUserCaseObservable(RequestParam requestParam) {
        return super.buildUserCaseObservable(requestParam)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<UpdateResponse<Card>>>() {
                    @Override
                    public ObservableSource<UpdateResponse<Card>> apply(Throwable throwable) throws Exception {
                        // Disposal at the end of the lifecycle completes the stream empty instead
                        // of failing it; other errors pass through.
                        if (throwable instanceof DisposeDueToReachEndLifecycleEventException) {
                            CardRepositoryHolder.getInstance().remove(CardListUseCase.this.hashCode());
                            return Observable.empty();
                        }
                        return Observable.error(throwable);
                    }
                });
    }

    @Override
    public void execute(RequestParam requestParam, DisposableObserver<UpdateResponse<Card>> disposableObserver) {
        super.execute(requestParam, disposableObserver);
        // Only CardListOperations repositories are registered. The repository field is public and
        // can be reassigned after construction.
        if (repository instanceof CardListOperations) {
            CardRepositoryHolder.getInstance().register(hashCode(), (CardListOperations) repository);
        }
    }

}
