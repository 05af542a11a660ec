/*
 * Tells a card-list repository that its list has changed. The repository can be injected, or a
 * static helper can build a one-off instance around whatever repository the
 * UpdatableRepositoryManager singleton returns from peekRepository. The helper passes the Android
 * main-thread scheduler into both scheduler slots, which matches the @UI qualifiers on the
 * injected constructor. It then executes with a DefaultDisposableObserver and returns nothing to
 * its caller.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.common.UpdatableRepositoryManager;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@RefreshScope
public class ChannelBookStateChangeUseCase extends UseCase<EmptyRequest, EmptyResponse> {

    public final IUpdatableCardListRepository repository;

    @Inject
    public ChannelBookStateChangeUseCase(IUpdatableCardListRepository repository,
                                         @UI Scheduler threadScheduler,
                                         @UI Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<EmptyResponse> buildUserCaseObservable(EmptyRequest params) {
        // The notification is a side effect of building the observable, not of subscribing to it:
        // it runs whenever this method is called, and the returned observable only emits one empty
        // response.
        repository.notifyListHasUpdate();
        return Observable.just(EmptyResponse.create());
    }

    /**
     * Each call creates a fresh use case around the repository peekRepository returns at that
     * moment and executes it once.
     */
    public static void notifyLatestRepositoryChannelBookStateChange() {
        ChannelBookStateChangeUseCase useCase = new ChannelBookStateChangeUseCase(
                UpdatableRepositoryManager.getInstance().peekRepository()
                , AndroidSchedulers.mainThread(), AndroidSchedulers.mainThread());

        useCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<>());
    }
}
