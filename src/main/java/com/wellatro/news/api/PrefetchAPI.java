package com.wellatro.news.api;

import com.wellatro.news.tasks.BaseTaskListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;

/**
 * API that allows prefetch data and give the data to subscriber when it finishes. If the data has
 * been fetched, the subscriber get the data immediately.
 */
public abstract class PrefetchAPI extends BaseAPITask {
    public ReplaySubject<PrefetchAPI> mPrefetchObservable;

    public PrefetchAPI(BaseTaskListener listener) {
        super(listener);
    }

    public PrefetchAPI(BaseTaskListener listener, boolean isPrefetchApi) {
        super(listener);
        if (isPrefetchApi) {
            // ReplaySubject replays the finished result to late subscribers
            mPrefetchObservable = ReplaySubject.create();
        }
    }

    /**
     * Add a observer to this PrefetchAPI. It only worked in cases the PrefetchAPI was created as prefetch api, otherwise ignore.
     * <p>Please be noted that `onError` will be skipped. Developers shall handle prefetch error via {@link BaseTaskListener}.
     */
    public Disposable addConsumer(Consumer<PrefetchAPI> consumer) {
        if (mPrefetchObservable == null) {
            return null;
        }
        return mPrefetchObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Notify all the observers when finish fetching data.
     * But it cannot cover the cases that there're retry behaviors after this
     */
    @Override
    public void notifyAllFinished() {
        super.notifyAllFinished();
        if (mPrefetchObservable != null) {
            mPrefetchObservable.onNext(this);
        }
    }
}
