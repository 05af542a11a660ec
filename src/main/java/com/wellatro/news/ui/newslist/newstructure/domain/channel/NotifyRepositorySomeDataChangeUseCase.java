/*
 * Tells the injected card-list repository that its list has updated, and completes with one empty
 * response. Its build step matches ChannelBookStateChangeUseCase, but it has no static helper, so
 * it acts only on the repository injected into it. Both of its schedulers are @UI-qualified.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class NotifyRepositorySomeDataChangeUseCase extends UseCase<EmptyRequest, EmptyResponse> {

    public final IUpdatableCardListRepository repository;

    @Inject
    public NotifyRepositorySomeDataChangeUseCase(IUpdatableCardListRepository repository,
                                                 @UI Scheduler threadScheduler,
                                                 @UI Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<EmptyResponse> buildUserCaseObservable(EmptyRequest params) {
        // The notification fires when this method is called; subscribers only see the empty
        // response.
        repository.notifyListHasUpdate();
        return Observable.just(EmptyResponse.create());
    }

}
