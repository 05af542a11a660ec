/*
 * Lowers the shared reference counter by one each time the use case builds its observable, and
 * completes with a single empty response. Work is meant for the @IO scheduler and results for the
 * @UI scheduler.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class DecreaseRefCountUseCase extends UseCase<EmptyRequest, EmptyResponse> {

    public final IReferenceCounter repository;

    @Inject
    public DecreaseRefCountUseCase(IReferenceCounter repository,
                                   @IO Scheduler threadScheduler,
                                   @UI Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<EmptyResponse> buildUserCaseObservable(EmptyRequest request) {
        // The decrement happens here, while the observable is being built, so each call to this
        // method lowers the count once whether or not anything subscribes.
        repository.decreaseRefCount();
        return Observable.just(EmptyResponse.create());
    }
}
