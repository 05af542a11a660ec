/*
 * Wraps GetMessageListApi tasks as Observables. Each method builds one task when called; on
 * subscription it attaches a listener, sets the parameters and dispatches. When the task reports
 * onAllFinish, the task object itself is emitted so callers check its results and read the parsed
 * fields. Neither onComplete nor onError is ever signalled, and the page size is fixed at 20.
 */
package com.wellatro.news.ui.message.data.source;

import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.message.data.api.GetMessageListApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RemoteDataSource {
    public Observable<GetMessageListApi> getNewMsgList(final String topMsgId, final String topNtfId, final int type) {
        // The task and the cursor arguments are captured when the method is called, not when it is
        // subscribed.
        final GetMessageListApi api = new GetMessageListApi(null);
        return Observable.create(new ObservableOnSubscribe<GetMessageListApi>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<GetMessageListApi> e) throws Exception {
                // The listener is attached before dispatch, so the callback is in place when the
                // task finishes.
                api.setListener(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        // A disposed subscriber gets nothing. The task is emitted even when the
                        // request failed, so callers check getResult and getAPIResult.
                        if (!e.isDisposed()) {
                            e.onNext(api);
                        }
                    }
                });
                api.setParaForUpdate(topMsgId, topNtfId, type, 20);
                api.dispatch();
            }
        });
    }

    public Observable<GetMessageListApi> getHistoryMsgList(final String lastMsgId, final String lastNtfId, final int type) {
        final GetMessageListApi api = new GetMessageListApi(null);
        return Observable.create(new ObservableOnSubscribe<GetMessageListApi>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<GetMessageListApi> e) throws Exception {
                api.setListener(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext(api);
                        }
                    }
                });
                // History pages also request 20 messages and set reverse_flag through
                // setParaForHistroy.
                api.setParaForHistroy(lastMsgId, lastNtfId, type, 20);
                api.dispatch();
            }
        });
    }

    public Observable<GetMessageListApi> getMessageUpdateCount() {
        final GetMessageListApi api = new GetMessageListApi(null);
        return Observable.create(new ObservableOnSubscribe<GetMessageListApi>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<GetMessageListApi> e) throws Exception {
                api.setListener(new BaseTaskListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!e.isDisposed()) {
                            e.onNext(api);
                        }
                    }
                });
                // Count-only request: no cursors or type are sent, so only the count and tip
                // fields matter in the emitted task.
                api.setParaForUpdateCount();
                api.dispatch();
            }
        });
    }
}
