/*
 * Wraps a message data source as a use case whose observable streams the history message list for
 * the request's type. The two schedulers are passed to the UseCase base class, and this class
 * keeps only the repository.
 */
package com.wellatro.news.ui.message.domain.interactor;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.message.data.source.IMessageDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetHistoryMessageListUseCase extends UseCase<Request, Response> {

    public final IMessageDataSource mRepository;

    public GetHistoryMessageListUseCase(Scheduler threadScheduler, Scheduler postThreadScheduler, IMessageDataSource reponsitory) {
        super(threadScheduler, postThreadScheduler);
        mRepository = reponsitory;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request data) {
        // Only the request's type is forwarded. A null request would fail here before the
        // repository is reached.
        return mRepository.getHistoryMsgList(data.type);
    }
}
