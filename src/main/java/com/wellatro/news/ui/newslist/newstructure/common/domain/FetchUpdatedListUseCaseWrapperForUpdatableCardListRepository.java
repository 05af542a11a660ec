/*
 * Keeps the card-list repository registered with UpdatableRepositoryManager while a refresh
 * request is live. execute runs the base request and then pushes the repository under this
 * object's hashCode. dispose pops the same key, and so does the end-of-lifecycle error path, so
 * the push and its pops must happen on the same instance. The built observable also turns that
 * lifecycle-end error into a silent completion instead of passing it to observers.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.FetchUpdatedListUseCase;
import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * 新闻刷新请求UseCase的一层包装类.
 */
@RefreshScope
public class FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository extends FetchUpdatedListUseCase<Card> {

    @Inject
    public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository(IUpdatableCardListRepository repository,
                                                                        @IO Scheduler threadScheduler,
                                                                        @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Override
    public Observable<UpdateResponse<Card>> buildUserCaseObservable(UpdateRequest request) {
        return super.buildUserCaseObservable(request).onErrorResumeNext(new Function<Throwable, ObservableSource<UpdateResponse<Card>>>() {
            @Override
            public ObservableSource<UpdateResponse<Card>> apply(Throwable throwable) throws Exception {
                // A disposal caused by reaching the end lifecycle event is not treated as a
                // failure. The registration is dropped and the stream completes with no items, so
                // observers see neither onNext nor onError. Any other error passes through
                // unchanged.
                if (throwable instanceof DisposeDueToReachEndLifecycleEventException) {
                    UpdatableRepositoryManager.getInstance().popRepository(FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository.this.hashCode());
                    return Observable.empty();
                }
                return Observable.error(throwable);
            }
        });
    }

    @Override
    public void execute(UpdateRequest params, DisposableObserver<UpdateResponse<Card>> observer) {
        super.execute(params, observer);
        // The push happens only after super.execute has returned. A null repository fails this
        // instanceof check, and then nothing is pushed.
        if (repository instanceof IUpdatableCardListRepository) {
            UpdatableRepositoryManager.getInstance().pushRepository(hashCode(), (IUpdatableCardListRepository) repository);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Pops the same hashCode key used by execute, so a repository registered there is removed
        // when the use case is disposed.
        UpdatableRepositoryManager.getInstance().popRepository(hashCode());

    }
}
