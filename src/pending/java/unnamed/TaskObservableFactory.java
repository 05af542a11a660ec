/*
 * Wraps a MessageListPage request in an RxJava Observable, in three variants that differ only in
 * the parameters added before dispatch. Each method creates its page when called, not per
 * subscription, so every subscriber to one returned Observable shares that page, replaces its
 * listener and triggers another dispatch.
 */
package unnamed;

import com.wellatro.news.tasks.BaseTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TaskObservableFactory {

    public Observable<MessageListPage> fetchBySource(final String type,
                                                     final String hot, final int num) {
        final MessageListPage page = new MessageListPage(null);
        return Observable.create(new ObservableOnSubscribe<MessageListPage>() {
            @Override

            public void subscribe(final ObservableEmitter<MessageListPage> emitter) {
                // The listener is set before dispatch(), so the finish can't be missed. Nothing is
                // emitted after disposal, and onComplete is never called, so the stream stays
                // open.
                page.setListener(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!emitter.isDisposed()) {
                            // The page object itself is emitted, so subscribers read the results
                            // from it; the task argument is not used.
                            emitter.onNext(page);
                        }
                    }
                });
                // Source type, hot value and count are passed, with the constant 20 as the last
                // argument.
                page.addPagingParams(type, hot, num, 20);
                page.dispatch();
            }
        });
    }

    /**
     * Takes no arguments, so every call yields an Observable over a fresh page with the same
     * setup.
     */
    public Observable<MessageListPage> fetchLatest() {
        final MessageListPage page = new MessageListPage(null);
        return Observable.create(new ObservableOnSubscribe<MessageListPage>() {
            @Override

            public void subscribe(final ObservableEmitter<MessageListPage> emitter) {
                page.setListener(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(page);
                        }
                    }
                });
                // Unlike the other two variants, no caller arguments reach the page; it is set up
                // by addOnlyNumParam alone.
                page.addOnlyNumParam();
                page.dispatch();
            }
        });
    }

    public Observable<MessageListPage> fetchByChannel(final String group,
                                                      final String channelId, final int total) {
        final MessageListPage page = new MessageListPage(null);
        return Observable.create(new ObservableOnSubscribe<MessageListPage>() {
            @Override

            public void subscribe(final ObservableEmitter<MessageListPage> emitter) {
                page.setListener(new TaskFinishListener() {
                    @Override
                    public void onAllFinish(BaseTask task) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(page);
                        }
                    }
                });
                // Group, channel id and total are passed with the same constant 20 as in
                // fetchBySource.
                page.addHotParams(group, channelId, total, 20);
                page.dispatch();
            }
        });

    }
}
