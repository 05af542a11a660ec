/*
 * Wraps a message data source as a use case whose observable emits the message update counts and
 * tip. These arrive in a Response built with the counter factory.
 */
package com.wellatro.news.ui.message.domain.interactor;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.message.data.source.IMessageDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetMessageUpdateCountUseCase extends UseCase<Request, Response> {

    public final IMessageDataSource mRepository;

    public GetMessageUpdateCountUseCase(Scheduler threadScheduler, Scheduler postThreadScheduler,
                                        IMessageDataSource reponsitory) {
        super(threadScheduler, postThreadScheduler);
        mRepository = reponsitory;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request data) {
        // The request argument is never read, so the same counts come back whatever type the
        // request carries.
        return mRepository.getUpdateCount();
    }
}
