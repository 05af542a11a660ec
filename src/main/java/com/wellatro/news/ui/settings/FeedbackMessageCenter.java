/*
 * Polls the feedback service for messages newer than the latest stored one and keeps a shared
 * new-feedback flag. fetchOnce reads the newest stored message id, requests newer messages, stores
 * any it gets and sets the flag, then notifies every registered listener when the call finishes.
 * The built-in mListener closes the loop: each notification posts fetchOnce again on the
 * main-thread handler. Polling therefore continues while mListener is registered, and
 * stopFetchPeriodically ends it.
 */
package com.wellatro.news.ui.settings;

import android.os.Handler;
import android.os.Looper;

import com.wellatro.apidatasource.api.user.AccountApi;
import com.wellatro.apidatasource.api.user.response.FeedbackMessageResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.db.FeedbackDBUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.thor.util.CollectionUtil;

import java.util.AbstractCollection;
import java.util.concurrent.LinkedBlockingQueue;

public class FeedbackMessageCenter {
    /**
     * Lazily created singleton; the volatile field supports the double-checked creation in
     * getInstance.
     */
    public static volatile FeedbackMessageCenter mInstance;

    public long mDefaultFetchPeriod = 60000;
    /**
     * Set when the last fetch returned messages, so the next fetch follows after only one second.
     */
    public boolean mHasMoreMessage;

    public final OnFeedbackMessageChangeListener mListener = new OnFeedbackMessageChangeListener() {

        @Override
        public void onFeedbackMessageChanged() {
            // The delay is 1000 ms while more messages may be pending or nothing is stored yet,
            // 10000 ms when the newest stored message was sent by the user, and otherwise
            // mDefaultFetchPeriod, which is 60000 ms by default.
            long period = 1000;
            if (mHasMoreMessage == false) {
                FeedbackMessage latestMessage = FeedbackDBUtil.getLatestMessage();
                if (latestMessage != null) {
                    if (latestMessage.isSentMessage()) {
                        period = 10000;
                    } else {
                        period = mDefaultFetchPeriod;
                    }
                }
            }

            mHandler.postDelayed(fetchOnce, period);
        }
    };

    public Runnable fetchOnce = new Runnable() {

        @Override
        public void run() {
            fetchOnce();
        }
    };

    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public static FeedbackMessageCenter getInstance() {
        if (mInstance == null) {
            synchronized (FeedbackMessageCenter.class) {
                if (mInstance == null) {
                    mInstance = new FeedbackMessageCenter();
                }
            }
        }

        return mInstance;
    }

    public interface OnFeedbackMessageChangeListener {
        void onFeedbackMessageChanged();
    }

    /**
     * A thread-safe queue, so listeners can be added or removed while notifyAllListener iterates;
     * the contains check keeps each listener registered only once.
     */
    public final AbstractCollection<OnFeedbackMessageChangeListener> mObserverList
            = new LinkedBlockingQueue<OnFeedbackMessageChangeListener>();

    public boolean hasNewMessage() {
        return UpdateFlagsUtil.getInstance().getNewFeedbackCount() > 0;
    }

    public void clearHasNewMessageFlag() {
        UpdateFlagsUtil.getInstance().setNewFeedbackCount(0);
    }

    /**
     * Any positive count means new, so the flag is stored as a count of 1.
     */
    public void setHasNewMessageFlag() {
        UpdateFlagsUtil.getInstance().setNewFeedbackCount(1);
    }

    public void registerOnChangeListener(OnFeedbackMessageChangeListener listener) {
        if (!mObserverList.contains(listener)) {
            mObserverList.add(listener);
        }
    }

    public void unRegisterOnChangeListener(OnFeedbackMessageChangeListener listener) {
        mObserverList.remove(listener);
    }

    public final void notifyAllListener() {
        for (OnFeedbackMessageChangeListener listener : mObserverList) {
            listener.onFeedbackMessageChanged();
        }
    }

    public void fetchOnce() {
        String lastId = null;
        FeedbackMessage latest = FeedbackDBUtil.getLatestMessage();
        if (latest != null) {
            lastId = latest.mMessageId;
        }

        ApiGenerator.createApi(AccountApi.class).getLatestFeedback(lastId, 20)
                .compose(ApiDispatcher.<FeedbackMessageResponse>applyObserveOnMainThreadWithDefaultRetry(null))
                .subscribe(new ApiListenerWrapper<FeedbackMessageResponse>() {
                    @Override
                    public void onSuccess(FeedbackMessageResponse response) {
                        // An empty list, like a failed call, clears mHasMoreMessage, so the next
                        // poll uses the longer delays.
                        if (!CollectionUtil.isListEmpty(response.messageList)) {
                            setHasNewMessageFlag();
                            mHasMoreMessage = true;
                            FeedbackDBUtil.saveFeedbackMessageList(response.messageList);
                        } else {
                            mHasMoreMessage = false;
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        mHasMoreMessage = false;
                    }

                    // Notifying here is what schedules the next poll through mListener when it is
                    // registered.
                    @Override
                    public void onFinish() {
                        notifyAllListener();
                    }
                });
    }

    /**
     * Unregisters mListener first so a fetch already in flight does not reschedule itself, then
     * drops any pending post.
     */
    public void stopFetchPeriodically() {
        unRegisterOnChangeListener(mListener);
        mHandler.removeCallbacks(fetchOnce);
    }
}
