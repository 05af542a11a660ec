/*
 * Wraps a message data source as a use case whose observable streams the newest message list for
 * the request's type. The two schedulers are handed to the UseCase base class.
 */
package com.wellatro.news.ui.message.domain.interactor;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.message.data.source.IMessageDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetNewMessageListUseCase extends UseCase<Request, Response> {

    public final IMessageDataSource mRepository;

    public GetNewMessageListUseCase(Scheduler threadScheduler, Scheduler postThreadScheduler, IMessageDataSource reponsitory) {
        super(threadScheduler, postThreadScheduler);
        mRepository = reponsitory;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request data) {
        // Only the request's type is forwarded, so other callers' state never reaches the
        // repository.
        return mRepository.getNewMsgList(data.type);
    }
}
