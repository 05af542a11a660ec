/*
 * Keeps the parsed JSON of a finished request and hands the task, on the Android main thread, to
 * the observer registered through setObserver, which accepts one observer at a time.
 */
package com.wellatro.news.api;

import com.wellatro.news.tasks.BaseTaskListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

/**
 * Lets an observer from the outside receive this API on the main thread
 * once the request has finished.
 */
public abstract class JsonObservableAPI extends BaseAPITask {
    public volatile Observer<JsonObservableAPI> mObserver;
    public volatile boolean mApiFinished;
    public JSONObject mJson;

    public JsonObservableAPI(BaseTaskListener taskListener) {
        super(taskListener);
    }

    public JSONObject getResponseJson() {
        return mJson;
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        mJson = response;
    }

    /**
     * Return codes: 2 means cleared by null, 0 means already finished and the observer is not
     * kept, -1 means another observer is set, and 1 means registered. Because this shares the lock
     * with notifyAllFinished, an observer is either notified or told 0.
     */
    public synchronized int setObserver(Observer<JsonObservableAPI> observer) {
        if (observer == null) {
            mObserver = null;
            return 2;
        }
        if (mApiFinished) {
            return 0;
        } else if (mObserver != null) {
            return -1;
        } else {
            mObserver = observer;
            return 1;
        }
    }

    /**
     * Marks the task finished after the base class has set the result, then emits this task to the
     * observer on the main thread.
     */
    @Override
    public synchronized void notifyAllFinished() {
        super.notifyAllFinished();
        mApiFinished = true;
        if (mObserver != null) {
            Observable.just(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObserver);
        }
    }
}
