/*
 * Polls the server for new feedback messages and marks an unread count in the app config when any
 * arrive. fetchMessages sends the id of the first stored message and a size of 20, saves any
 * returned messages and ends by calling notifyListeners. The pollTask listener then posts
 * fetchRunnable again, so the loop keeps going only while pollTask is registered. hasNewMessages,
 * set by each fetch, picks the next delay. stop() unregisters pollTask and cancels any fetch
 * already posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.wellatro.apidatasource.api.user.AccountApi;
import com.wellatro.apidatasource.api.user.response.FeedbackMessageResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.news.data.FeedbackMessage;

import java.util.AbstractCollection;
import java.util.concurrent.LinkedBlockingQueue;

public class FeedbackMessagePoller {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    public static volatile FeedbackMessagePoller instance;
    public boolean hasNewMessages;

    /**
     * Delay used when nothing new came in and the first stored message is not a sent one: 60 000
     * ms.
     */
    public long intervalMillis = 60 * 1000;

    // Schedules the next fetch: short delay while new messages are pending or nothing is stored yet
    public final Listener pollTask = new Listener() {
        @Override
        public void onTick() {
            // Example: a fetch that returned messages gives 1 s; no new messages with a sent first
            // message gives 10 s; any other stored message gives 60 s; an empty store gives 1 s.
            long nextPeriod = 1000;
            if (!hasNewMessages) {
                FeedbackMessage message = FeedbackMessageDb.getFirst();
                if (message != null) {
                    nextPeriod = message.isSentMessage() ? 10 * 1000 : intervalMillis;
                }
            }
            handler.postDelayed(fetchRunnable, nextPeriod);
        }
    };
    public Runnable fetchRunnable = new Runnable() {
        @Override
        public void run() {
            fetchMessages();
        }
    };

    /**
     * Bound to the main looper, so every delayed fetch starts on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface Listener {
        void onTick();
    }

    /**
     * LinkedBlockingQueue's iterator is weakly consistent, so a listener can be removed while
     * notifyListeners is looping without a ConcurrentModificationException.
     */
    public final AbstractCollection<Listener> listeners = new LinkedBlockingQueue<>();

    public static FeedbackMessagePoller getInstance() {
        if (instance == null) {
            synchronized (FeedbackMessagePoller.class) {
                if (instance == null) {
                    instance = new FeedbackMessagePoller();
                }
            }
        }
        return instance;
    }

    public void resetUnreadCount() {
        AppConfigManager.getInstance().setNewFeedbackCount(0);
    }

    public void fetchMessages() {
        // With nothing stored yet, the request goes out with a null id.
        String messageId = null;
        FeedbackMessage message = FeedbackMessageDb.getFirst();
        if (message != null) {
            messageId = message.mMessageId;
        }
        ServiceCache.getService(AccountApi.class)
                .getLatestFeedback(messageId, 20)
                .compose(ApiDispatcher.<FeedbackMessageResponse>applyMainThreadSchedulers())
                .subscribe(new DefaultSubscriber<FeedbackMessageResponse>() {
                    @Override
                    public void onSuccess(FeedbackMessageResponse response) {
                        // A non-empty batch sets the unread count to 1 before the messages are
                        // saved, so hasUnread stays true until resetUnreadCount is called.
                        if (!ListUtils.isNullOrEmpty(response.messageList)) {
                            markUnread();
                            hasNewMessages = true;
                            FeedbackMessageDb.saveAll(response.messageList);
                        } else {
                            hasNewMessages = false;
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hasNewMessages = false;
                    }

                    @Override
                    public void onFinish() {
                        // Notifying here is what drives pollTask to schedule the next fetch.
                        notifyListeners();
                    }
                });
    }

    public boolean hasUnread() {
        return AppConfigManager.getInstance().getNewFeedbackCount() > 0;
    }

    public final void notifyListeners() {
        for (Listener l : listeners) {
            l.onTick();
        }
    }

    public void addListener(Listener listener) {
        // The duplicate check keeps pollTask from being added twice, which would post two fetches
        // on each tick.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void markUnread() {
        AppConfigManager.getInstance().setNewFeedbackCount(1);
    }

    public void stop() {
        removeListener(pollTask);
        // Removing the listener alone would still let a fetch that is already posted run once;
        // removeCallbacks cancels it.
        handler.removeCallbacks(fetchRunnable);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
